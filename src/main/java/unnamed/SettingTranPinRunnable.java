/*
 * Runnable that calls SettingTranPinActivity.requestBioAuth on the held activity, for code that
 * needs that call as a Runnable.
 */
package unnamed;

import com.selrora.bizzeropay.gyeongnam.ui.setting.SettingTranPinActivity;

public class SettingTranPinRunnable implements Runnable {
    public final SettingTranPinActivity activity;

    public SettingTranPinRunnable(SettingTranPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SettingTranPinActivity.requestBioAuth(activity);
    }
}
