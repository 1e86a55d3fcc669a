/*
 * Handler that turns a message from the owning TxRequestController into either a success callback
 * or an error text. Both paths first dismiss the owner's progress dialog if it is showing. A what
 * of 1000 takes the success path, where the session ID and token are read from the data bundle and
 * handed to the listener. Any other what is treated as an error: a text is composed from string
 * resources, the code and the owner's description of it, then posted back through the owner.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.selrora.bizzeropay.gyeongnam.R;

public class SessionMessageHandler extends Handler {
    public final TxRequestController owner;

    public SessionMessageHandler(TxRequestController owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1000) {
            if (TxRequestController.getProgressDialog(owner) != null && TxRequestController.getProgressDialog(owner).isShowing()) {
                TxRequestController.getProgressDialog(owner).dismiss();
            }

            Bundle bundle = msg.getData();
            String sessionID = bundle.getString("SESSION_ID");
            String tokkenValue = bundle.getString("TOKKEN_VALUE");
            TxRequestController.getListener(owner).onResult(sessionID, tokkenValue);
            // Returning here keeps the error handling below from also running for a success
            // message.
            return;
        }


        if (TxRequestController.getProgressDialog(owner) != null && TxRequestController.getProgressDialog(owner).isShowing()) {
            TxRequestController.getProgressDialog(owner).dismiss();
        }

        // The error path requires ERROR_RESULT_CODE in the bundle; a missing code makes
        // code.isEmpty() throw NullPointerException.
        String code = msg.getData().getString("ERROR_RESULT_CODE");
        String interactiveText = TxRequestController.getActivity(this.owner).getString(R.string.err_msg_appiron) + AppException.xorDecode("") + TxRequestController.formatErrorMessage(owner, code);

        String text;
        // Three outcomes are possible. A code with the decoded prefix gets the network message
        // plus the raw code. Otherwise a non-empty description from formatErrorMessage gives the
        // general message with both description and code. If the description is empty, the network
        // message with the code is used.
        if (!code.isEmpty() && code.startsWith(MessageCodec.decode(""))) {
            text = TxRequestController.getActivity(this.owner).getString(R.string.err_msg_network_appiron) + AppException.xorDecode("") + code + MessageCodec.decode("");
        } else {
            String exDesc;
            exDesc = TxRequestController.formatErrorMessage(owner, code);
            if (!TextUtils.isEmpty(exDesc)) {
                text = TxRequestController.getActivity(this.owner).getString(R.string.err_msg_appiron) +
                        AppException.xorDecode("") +
                        exDesc +
                        MessageCodec.decode("") +
                        code +
                        AppException.xorDecode("");
            } else {
                text = TxRequestController.getActivity(this.owner).getString(R.string.err_msg_network_appiron) +
                        AppException.xorDecode("") +
                        code +
                        MessageCodec.decode("");
            }
        }
        TxRequestController.postMessageToUi(owner, text);
    }
}
