/*
 * Runs the AppIron app authentication and reports the outcome to the controller's handler. Result
 * code "0000" sends message 1000 carrying the session id and token, and any other code sends
 * message 1001 carrying that code. The handler processes the message on its own looper thread.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.barun.appiron.android.AppIron;

public class AuthTask implements Runnable{
	@Override
	public void run() {
        //AppIronToken을 응답받기 위한 구동인증요청API
        AppIron appiron = AppIron.getInstance(TxRequestController.getActivity(controller));
        String resultCode = appiron.authApp(AppMode.appIronAuthKey);
        // Only the exact string "0000" counts as success; a null code goes to the error branch.
        if ("0000".equals(resultCode)) {
            String sessionId = appiron.getSessionId();
            String token = appiron.getToken();
            Bundle bundle = new Bundle();
            bundle.putString("SESSION_ID", sessionId);
            // The key is spelled TOKKEN_VALUE, and the code that receives message 1000 must read
            // that same spelling.
            bundle.putString("TOKKEN_VALUE", token);
            Message message = TxRequestController.getHandler(controller).obtainMessage(1000);
            message.setData(bundle);
            TxRequestController.getHandler(controller).sendMessage(message);
        } else {
            //구동오류 처리부
            //AppIron 응답실패
            Bundle bundle = new Bundle();
            bundle.putString("ERROR_RESULT_CODE", resultCode);
            Message message = TxRequestController.getHandler(controller).obtainMessage(1001);
            message.setData(bundle);
            TxRequestController.getHandler(controller).sendMessage(message);
        }
	}
	public AuthTask(TxRequestController txRequestController) {
		this.controller = txRequestController;
	}
	public final TxRequestController controller;
}
