/*
 * Reads the pay status key from PayActivity each time the timer fires and sends it as the QR code
 * key of a ZeroCodeRequest through the Volley handler. It then marks the activity STATUS_CHECKED.
 * A TimerTask runs on the Timer's own thread, not on the UI thread.
 */
package unnamed;

import com.selrora.bizzeropay.gyeongnam.ui.pay.PayActivity;
import com.brilalin.sws.log.DevLog;

import java.util.TimerTask;

public class PayStatusTimerTask extends TimerTask {

    public final PayActivity activity;

    public final VolleyRequestHandler client;

    @Override
    public void run() {
        sendPayStatus(PayActivity.getPayStatusKey(activity));
    }

    public PayStatusTimerTask(PayActivity activity, VolleyRequestHandler client) {
        super();
        this.activity = activity;
        this.client = client;
    }

    private void sendPayStatus(String payKey) {
        DevLog.iLog("PAYAPP", PushUtil.xorDecode("") + payKey);
        try {
            ZeroCodeRequest request = new ZeroCodeRequest();
            request.setQrCodeKey(payKey);
            client.sendMessageRequest(ZeroCodeRequest.REQUEST_CODE, request, false);

            // This is set right after the request is handed off, without waiting for its response.
            // If building or sending throws, the status is left unchanged.
            PayActivity.setCheckStatus(activity, PayActivity.PAY_CHK_STATUS.STATUS_CHECKED);

        } catch (Exception e) {
            ErrorDialogs.printStackTraceIfDebug(e);
        }
    }
}
