/*
 * A Handler that, for each message it handles, builds a PutFieldsMessage from the stored account
 * number and memo plus an amount taken from the message. It then sends that message through a new
 * VolleyRequestHandler whose LoginResultCallback wraps this handler. Failures while building or
 * sending the message end in an error dialog.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.selrora.bizzeropay.gyeongnam.R;
import com.brilalin.sws.log.DevLog;

/**
 * tx 요청 핸들러
 *
 */
public class TranRequestHandler extends Handler {
    /** 애플리케이션 공통 클래스 */
    public final AppCommon appCommon;
    /** 계좌번호 */
    public final String accountNo;
    /** 간편메모 */
    public final String memo;

    /**
     * 생성자
     * @param appCommon 애플리케이션 공통 클래스
     * @param accountNo 계좌번호
     * @param memo 간편메모
     */
    public TranRequestHandler(AppCommon appCommon, String accountNo, String memo){
        this.appCommon = appCommon;
        this.accountNo = accountNo;
        this.memo = memo;
    }

    @Override
    public void handleMessage(Message msg) {
        // Logs whether the message is null before anything else.
        DevLog.iLog(AppCommon.getLogTag(), MessageCodec.decode("") + (msg == null));

        String amt = "";

        // A null message leaves the amount as an empty string; otherwise msg.obj is cast to
        // String.
        if(msg != null) {
            amt = (String) msg.obj;
        }

        try {
            PutFieldsMessage reqMsg = new PutFieldsMessage();
            reqMsg.setAccountField(this.accountNo);
            reqMsg.setMemoField(this.memo);
            reqMsg.setAmountField(amt);

            // A new request handler is created for each message, tied to the application context.
            VolleyRequestHandler reqHandler = new VolleyRequestHandler(AppCommon.getContext(), new LoginResultCallback(this));
            reqHandler.sendMessageRequest("", reqMsg, true);
        } catch (Exception e) {
            // A failure while building or sending the message shows an error dialog prefixed with
            // the network-request error text.
            ErrorDialogs.showPrefixedErrorDialog(AppCommon.getContext(), e, AppCommon.getContext().getString(R.string.err_msg_tran_network_request), null);
        }
    }
}
