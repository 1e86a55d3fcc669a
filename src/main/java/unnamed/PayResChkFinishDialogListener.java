/*
 * Dialog click listener that finishes the PayResChkActPopup it was built with, on any button,
 * since neither dialog nor which is read.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.popup.PayResChkActPopup;

public class PayResChkFinishDialogListener implements DialogInterface.OnClickListener {
    public final PayResChkActPopup popup;

    public PayResChkFinishDialogListener(PayResChkActPopup popup) {
        this.popup = popup;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.popup.finish();
    }
}
