/*
 * Runnable that asks the input method manager to show the soft keyboard for one EditText; the
 * context only supplies the system service.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * EditText 에 키보드를 띄운다.
 */
public class EditTextPostTask implements Runnable {
    public final Context context;
    public final EditText editText;

    public EditTextPostTask(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // showSoftInput shows nothing unless editText is the focused view receiving input, so
            // focus must be given before this runs.
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
