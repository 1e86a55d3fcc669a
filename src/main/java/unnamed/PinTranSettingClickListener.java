/*
 * For any button pressed, ends the activity's PIN setting through finishTranPinSetting, passing
 * true and a null third argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;

public class PinTranSettingClickListener implements DialogInterface.OnClickListener {

	public final PinTranSettingActivity activity;

	public PinTranSettingClickListener(PinTranSettingActivity pintransettingactivity) {
		activity = pintransettingactivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PinTranSettingActivity.finishTranPinSetting(activity, true, null);
	}
}
