/*
 * On the positive button of the withdrawal dialog, opens PinTranVerifyActivity for a result, using
 * ApiCodes.value8449 both as the request code and, as a string, as the intent action. Other
 * buttons do nothing here.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;
import com.selrora.bizzeropay.gyeongnam.ui.setting.MemberOutActivity;

public class MemberOutConfirmListener implements DialogInterface.OnClickListener {
    public final MemberOutActivity activity;

    public MemberOutConfirmListener(MemberOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent(this.activity.getBaseContext(), PinTranVerifyActivity.class);
            intent.setAction(String.valueOf(ApiCodes.value8449));
            this.activity.startActivityForResult(intent, ApiCodes.value8449);
        }
    }
}
