/*
 * Dialog click listener for the intro screen: any button, whatever its which value, clears the
 * activity's intro-shown flag through setIntroShown(activity, false).
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;

public class IntroDialogClick implements android.content.DialogInterface.OnClickListener {
    public final IntroActivity activity;

    public IntroDialogClick(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        IntroActivity.setIntroShown(this.activity, false);
    }
}
