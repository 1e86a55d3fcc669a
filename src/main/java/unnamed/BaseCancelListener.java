/*
 * Cancel handler for an event popup dialog: on cancel it either finishes the current screen or
 * asks the controller to show a popup for the same key, passing the index returned by
 * incrementIndex.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

public class BaseCancelListener implements DialogInterface.OnCancelListener {
    public final EventPopupController owner;
    
    public final boolean finishOnCancel;
    
    public final String key;
    
    public BaseCancelListener(EventPopupController owner, boolean finishOnCancel, String key) {
        this.owner = owner;
        this.finishOnCancel = finishOnCancel;
        this.key = key;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // When finishOnCancel is set but the controller's context is not a BaseActivity, there is
        // no screen to finish, so it takes the same path as a plain cancel.
        if (finishOnCancel) {
            if (EventPopupController.getContext(owner) instanceof BaseActivity) {
                ((BaseActivity)EventPopupController.getContext(owner)).finishScreen();
            } else {
                EventPopupController.showPopup(owner, key, EventPopupController.incrementIndex(owner));
            }
        } else {
            EventPopupController.showPopup(owner, key, EventPopupController.incrementIndex(owner));
        }
    }
}
