/*
 * Dialog button listener that finishes the owning PayActivity for any button. The which argument
 * is never consulted.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pay.PayActivity;

public class PayFinishListener implements DialogInterface.OnClickListener {
    public final PayActivity activity;

    public PayFinishListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
