/*
 * AuthCallback for PinTranVerifyActivity. A failure shows an alert built from the message and the
 * numeric code. A success finishes the update with true and the activity's own Intent. A cancel
 * does nothing.
 */
package unnamed;

import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;

public class PinTranVerifyListener implements AuthCallback {
    public final PinTranVerifyActivity activity;

    public PinTranVerifyListener(PinTranVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, String message) {
        AlertDialogHelper.showAlert(activity, message + ApiResult.decodeXor("") + code + CodedException.xorDecode(""));
    }

    @Override
    public void onSuccess() {
        PinTranVerifyActivity.finishTranVerifyUpdate(activity, true, activity.getIntent());
    }

    @Override
    public void onCancel() {

    }
}
