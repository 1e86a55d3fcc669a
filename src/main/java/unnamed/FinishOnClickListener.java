/*
 * Dialog click handler that finishes the payment amount input screen on any button, as the which
 * argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pay.PayAmtInputActivity;

public class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final PayAmtInputActivity activity;
    
    public FinishOnClickListener(PayAmtInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
