/*
 * Dialog click handler that finishes the franchise search activity when any dialog button is
 * pressed; which button it was does not change the outcome.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.map.FranchisesSearchActivity;

public class FinishSearchClickListener implements DialogInterface.OnClickListener {
    public final FranchisesSearchActivity activity;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
    
    public FinishSearchClickListener(FranchisesSearchActivity activity) {
        this.activity = activity;
    }
}
