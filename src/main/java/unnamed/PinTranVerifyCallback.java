/*
 * Receives the outcome of transaction PIN authentication. On success it sends a configuration
 * request with the security flag set and then finishes the verify activity; on failure it shows
 * the message with the code; cancel does nothing.
 */
package unnamed;

import android.content.Context;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;

/**
 * 트랜잭션 인증 PIN 처리 결과를 받는 콜백클래스
 */
public class PinTranVerifyCallback implements AuthCallback {
	public final PinTranVerifyActivity activity;
	public final Context context;
	
	public PinTranVerifyCallback(PinTranVerifyActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	@Override
	public void onCancel() {
	}
	
	@Override
	public void onSuccess() {
		try {
			ConfigTx msg = new ConfigTx();
			msg.setSecurityFlag(true);

			VolleyRequestHandler request = new VolleyRequestHandler(context, new BioAuthCallback(this));
			request.sendMessageRequest(ConfigTx.CONFIG_CODE, msg, true);
		} catch (Exception e) {
			ErrorDialogs.showPrefixedErrorDialog(context, e, activity.getString(R.string.err_msg_tran_network_request), null);
		}
		// This runs as soon as the request is queued, even if building or sending it threw. The
		// activity therefore finishes with true without waiting for the reply that BioAuthCallback
		// handles.
		PinTranVerifyActivity.finishTranVerify(activity, true, activity.getIntent());
	}
	
	@Override
	public void onFailure(int code, String message) {
		AlertDialogHelper.showMessage(activity, message + ItemNode.decodeString("") + code + AppFileUtils.decodeString(""));
	}
	
}
