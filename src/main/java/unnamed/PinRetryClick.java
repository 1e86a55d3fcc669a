/*
 * Dialog click handler on the PIN transaction verify screen. Whatever button is pressed, it sends
 * a ConfigTx with its security flag false through a new VolleyRequestHandler created with a null
 * second argument.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;

public class PinRetryClick implements android.content.DialogInterface.OnClickListener {
    public final PinTranVerifyActivity activity;
    public final Context context;

    public PinRetryClick(PinTranVerifyActivity pinTranVerifyActivity, Context context) {
        this.activity = pinTranVerifyActivity;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            ConfigTx config = new ConfigTx();
            config.setSecurityFlag(false);
            new VolleyRequestHandler(context, null).sendMessageRequest(ConfigTx.CONFIG_CODE, config, true);
        } catch (Exception ex) {
            // A failure in building or sending is shown as an error dialog with the network
            // request message; nothing is retried.
            ErrorLogger.showPrefixedErrorDialog(context, ex, activity.getString(R.string.err_msg_tran_network_request), null);
        }
    }
}
