/*
 * On the positive button, the settings screen opens the transaction PIN setting activity for a
 * result, with ApiCodes.value8464 as both intent action string and request code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;
import com.selrora.bizzeropay.gyeongnam.ui.setting.SettingMainActivity;

public class SettingPinClickListener implements DialogInterface.OnClickListener {
    public final SettingMainActivity activity;
    
    public SettingPinClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The intent uses the base context, but the result still returns here because this
            // activity calls startActivityForResult.
            Intent intent = new Intent(activity.getBaseContext(), PinTranSettingActivity.class);
            intent.setAction(String.valueOf(ApiCodes.value8464));
            activity.startActivityForResult(intent, ApiCodes.value8464);
        }
    }
}
