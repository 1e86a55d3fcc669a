/*
 * Dialog click handler that ends the transaction PIN reset in the owning activity. It passes false
 * and a null result, whichever button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;

/**
 * PinTranSettingActivity에서 Cancel버튼 선택 시 콜백인터페이스(작업을 종료)
 */
public class PinTranSettingCancelListener implements DialogInterface.OnClickListener {
	public final PinTranSettingActivity activity;
	
	public PinTranSettingCancelListener(PinTranSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		PinTranSettingActivity.finishTranPinReset(activity, false, null);
	}
}
