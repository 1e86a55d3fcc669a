/*
 * Handles a dialog button on the PIN lock settings screen. Any press ends the update, passing
 * false and null.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pin.lock.PinLockSettingActivity;

public class PinLockClickListener implements DialogInterface.OnClickListener {
    public final PinLockSettingActivity activity;

    public PinLockClickListener(PinLockSettingActivity pinLockSettingActivity) {
        this.activity = pinLockSettingActivity;
    }

    @Override
    public void onClick(DialogInterface std, int which) {
        // The value of which is ignored, so every button gives the same result.
        PinLockSettingActivity.finishPinLockUpdate(this.activity, false, null);
    }
}
