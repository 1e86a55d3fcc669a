/*
 * On the positive button, shows an alert built from the app name, the current date in a decoded
 * pattern and the marketing result text. It then flips the marketing switch and saves settings
 * through the activity. Other buttons do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.setting.push.SettingPushActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PushAgreeListener implements DialogInterface.OnClickListener {

    public final SettingPushActivity activity;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            // The switch is read before flipping. Checked gives the marketing_cmpl_n text and
            // unchecks it, and unchecked gives marketing_cmpl_y and checks it.
            if (SettingPushActivity.getMarketingSwitch(this.activity).isChecked()) {
                AlertDialogHelper.showAlert(this.activity, this.activity.getString(R.string.app_name1) + AlertDialogHelper.decodeString("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + AlertDialogHelper.decodeString("") + this.activity.getString(R.string.marketing_cmpl_n));
                SettingPushActivity.getMarketingSwitch(this.activity).setChecked(!SettingPushActivity.getMarketingSwitch(this.activity).isChecked());
                // Saving after the flip stores the new switch state, not the old one.
                SettingPushActivity.saveSettingsFor(this.activity);
                return;
            }
            AlertDialogHelper.showAlert(this.activity, this.activity.getString(R.string.app_name1) + StringDecoder.decode("") + new SimpleDateFormat(AlertDialogHelper.decodeString("")).format(new Date()) + StringDecoder.decode("") + this.activity.getString(R.string.marketing_cmpl_y));
            SettingPushActivity.getMarketingSwitch(this.activity).setChecked(!SettingPushActivity.getMarketingSwitch(this.activity).isChecked());
            SettingPushActivity.saveSettingsFor(this.activity);
        }
    }

    public PushAgreeListener(SettingPushActivity settingPushActivity) {
        this.activity = settingPushActivity;
    }
}
