/*
 * The positive button runs the popup's registerSecurityListener. Every other button closes the
 * popup.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.popup.PinTranSetCmplActPopup;

public class PinTranSetClickListener implements DialogInterface.OnClickListener {
    public final PinTranSetCmplActPopup activity;
    
    public PinTranSetClickListener(PinTranSetCmplActPopup activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            PinTranSetCmplActPopup.callRegisterSecurityListener(activity);
        } else {
            PinTranSetCmplActPopup.callClosePopup(activity);
        }
    }
}
