/*
 * Whichever button is pressed, i is ignored and finishTranPinUpdate runs with true and a null
 * third argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;

public class PinTranConfirmListener implements DialogInterface.OnClickListener {

    public final PinTranSettingActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PinTranSettingActivity.finishTranPinUpdate(this.activity, true, null);
    }

    public PinTranConfirmListener(PinTranSettingActivity pinTranSettingActivity) {
        this.activity = pinTranSettingActivity;
    }
}
