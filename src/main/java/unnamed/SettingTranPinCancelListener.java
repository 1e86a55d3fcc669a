/*
 * Dialog click handler that calls SettingTranPinActivity.requestBioSetting for the owning activity
 * with false and null, whichever button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.setting.SettingTranPinActivity;

/**
 * SettingTranPinActivity에서 취소 버튼 선택할때 실행되는 콜백인터페이스
 */
public class SettingTranPinCancelListener implements DialogInterface.OnClickListener {
	public final SettingTranPinActivity activity;
	
	public SettingTranPinCancelListener(SettingTranPinActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		SettingTranPinActivity.requestBioSetting(activity, false, null);
	}
	
}
