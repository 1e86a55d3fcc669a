/*
 * Timer task behind the payment result check popup. Each tick advances the popup's progress dots
 * and sends a ZERO request with the payment's transaction date and sequence through the stored
 * VolleyRequestHandler. If building or sending throws, an error dialog is shown and the popup's
 * timer cancel is called.
 */
package unnamed;

import android.content.Context;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.popup.PayResChkActPopup;

import java.util.TimerTask;

public class PayResultTask extends TimerTask {
    public final PayResChkActPopup popup;
    public final VolleyRequestHandler requestHandler;
    public final Context context;

    public PayResultTask(PayResChkActPopup chkActPopup, VolleyRequestHandler requestHandler, Context context) {
        this.popup = chkActPopup;
        this.requestHandler = requestHandler;
        this.context = context;
    }

    @Override
    public void run() {
        PayResChkActPopup.callNextProgressDot(this.popup);
        sendPayResult();
    }

    private void sendPayResult() {
        try {
            ZeroRequestMessage tx = new ZeroRequestMessage();
            // First holds the transaction date and second the sequence, both read from the popup.
            tx.setFirst(PayResChkActPopup.getPayTranDt(this.popup));
            tx.setSecond(PayResChkActPopup.getPaySeq(this.popup));
            this.requestHandler.sendMessageRequest(ZeroRequestMessage.ZERO_CODE, tx, false);
        } catch (Exception ex) {
            ErrorLogger.showPrefixedErrorDialog(context, ex, this.context.getString(R.string.err_msg_tran_network_request), null);
            PayResChkActPopup.callCancelTimer(popup);
        }
    }
}
