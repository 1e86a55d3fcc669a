/*
 * Dialog button listener that ends the PIN lock setting screen for any button. It calls
 * PinLockSettingActivity.finishPinLockSetting with true and a null third argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pin.lock.PinLockSettingActivity;

public class PinLockDialogClickListener implements DialogInterface.OnClickListener {
    public final PinLockSettingActivity activity;

    public PinLockDialogClickListener(PinLockSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PinLockSettingActivity.finishPinLockSetting(activity, true, null);
    }
}
