/*
 * Bridge result callback for an event popup, where only onSuccess acts. It acts only when the
 * result string equals CodedException.xorDecode(""), and then dismisses the dialog. It then either
 * finishes the owner's context through BaseActivity.finishScreen or asks the owner to show the
 * popup for key at an incremented index. Status and error callbacks are empty.
 */
package unnamed;

import android.app.AlertDialog;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

import org.json.JSONException;

public class PopupWebResultListener implements ResultListener {
    public final EventPopupController owner;
    
    public final AlertDialog dialog;
    
    /**
     * When true, a matching result first tries to close the current screen instead of moving on to
     * the next popup.
     */
    public final boolean returnToBase;
    
    public final String key;
    
    public PopupWebResultListener(EventPopupController owner, AlertDialog dialog, boolean returnToBase, String key) {
        this.owner = owner;
        this.dialog = dialog;
        this.returnToBase = returnToBase;
        this.key = key;
    }

    @Override
    public void onStatus(String txid, boolean isExceptionNet) {}

    @Override
    public void onSuccess(BridgeMessage result) throws JSONException {
        String resultValue = result.getResult();
        // Any other result leaves the dialog showing and changes no popup state.
        if (CodedException.xorDecode("").equals(resultValue)) {
            dialog.dismiss();
            if (returnToBase) {
                // If the owner's context is not a BaseActivity, the code falls back to the same
                // next-popup path used when returnToBase is false.
                if (EventPopupController.getContext(owner) instanceof BaseActivity) {
                    ((BaseActivity)EventPopupController.getContext(owner)).finishScreen();
                } else {
                    // incrementIndex is evaluated as an argument, so its effect on the owner
                    // happens before showPopup is entered.
                    EventPopupController.showPopup(owner, key, EventPopupController.incrementIndex(owner));
                }
            } else {
                EventPopupController.showPopup(owner, key, EventPopupController.incrementIndex(owner));
            }
        }
    }

    /**
     * Errors are swallowed, so the dialog stays as it is.
     */
    @Override
    public void onError(String txid, String errorMessage, String errorCode) {}
}
