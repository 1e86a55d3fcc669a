/*
 * On any dialog button, ends the pin lock reset of the held PinLockSettingActivity by calling
 * finishPinLockReset with true and null.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pin.lock.PinLockSettingActivity;

public class PinLockSettingClickListener implements DialogInterface.OnClickListener {
	public final PinLockSettingActivity activity;

	public PinLockSettingClickListener(PinLockSettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PinLockSettingActivity.finishPinLockReset( activity, true, null );
	}
}
