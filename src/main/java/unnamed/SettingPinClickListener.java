package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;
import com.selrora.bizzeropay.gyeongnam.ui.setting.SettingMainActivity;

public class SettingPinClickListener implements DialogInterface.OnClickListener {
    public final SettingMainActivity activity;
    
    public SettingPinClickListener(SettingMainActivity $activity) {
        activity = $activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == -1) {
            Intent intent = new Intent(activity.getBaseContext(), PinTranSettingActivity.class);
            intent.setAction(String.valueOf(8464));
            activity.startActivityForResult(intent, 8464);
        }
    }
}
