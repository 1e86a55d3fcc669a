package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

public class BaseCancelListener implements DialogInterface.OnCancelListener {
    public final ActivityController owner;
    
    public final boolean finishOnCancel;
    
    public final String key;
    
    public BaseCancelListener(ActivityController $owner, boolean $finishOnCancel, String $key) {
        owner = $owner;
        finishOnCancel = $finishOnCancel;
        key = $key;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (finishOnCancel) {
            if (ActivityController.getContext(owner) instanceof BaseActivity) {
                ((BaseActivity)ActivityController.getContext(owner)).finishScreen();
            } else {
                ActivityController.showPopup(owner, key, ActivityController.incrementIndex(owner));
            }
        } else {
            ActivityController.showPopup(owner, key, ActivityController.incrementIndex(owner));
        }
    }
}
