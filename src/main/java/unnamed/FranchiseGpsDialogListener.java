/*
 * Handles the GPS prompt: the positive button opens location settings with request code
 * ApiCodes.value9728, and every other button loads the franchise list at once.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.map.FranchisesSearchActivity;
import com.brilalin.sws.device.location.LocationUtil;

public class FranchiseGpsDialogListener implements DialogInterface.OnClickListener {
    public final FranchisesSearchActivity searchActivity;

    public FranchiseGpsDialogListener(FranchisesSearchActivity activity) {
        this.searchActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            LocationUtil.moveResultGpsSetting(this.searchActivity, ApiCodes.value9728);
            return;
        }
        // Negative, neutral or any other button reaches this line and loads with latitude and
        // longitude both -1.0.
        FranchisesSearchActivity.loadFranchisesUrl(this.searchActivity, -1.0d, -1.0d);
    }
}
