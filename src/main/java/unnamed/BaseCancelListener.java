package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

public class BaseCancelListener implements DialogInterface.OnCancelListener {
    public final PopupDisplayer owner;
    
    public final boolean finishOnCancel;
    
    public final String key;
    
    public BaseCancelListener(PopupDisplayer $owner, boolean $finishOnCancel, String $key) {
        owner = $owner;
        finishOnCancel = $finishOnCancel;
        key = $key;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (finishOnCancel) {
            if (PopupDisplayer.getContext(owner) instanceof BaseActivity) {
                ((BaseActivity)PopupDisplayer.getContext(owner)).finishActivity();
            } else {
                PopupDisplayer.showPopupFrom(owner, key, PopupDisplayer.incrementIndex(owner));
            }
        } else {
            PopupDisplayer.showPopupFrom(owner, key, PopupDisplayer.incrementIndex(owner));
        }
    }
}
