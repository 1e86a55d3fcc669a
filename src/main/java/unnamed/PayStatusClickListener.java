/*
 * Sets the PayActivity's check status to CONFIRMED for any button of the dialog, because which is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pay.PayActivity;

public class PayStatusClickListener implements DialogInterface.OnClickListener {

    public final PayActivity activity;

    public void onClick(DialogInterface dialog, int which) {
        PayActivity.setCheckStatus(activity, PayActivity.PAY_CHK_STATUS.CONFIRMED);
    }

    public PayStatusClickListener(PayActivity activity) {
        this.activity = activity;
    }
}
