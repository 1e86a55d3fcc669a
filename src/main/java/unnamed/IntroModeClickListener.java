/*
 * Handles the intro screen's mode-choice dialog: item 0 switches the server app mode to ALTERNATE,
 * item 1 resets it, any other value leaves it as is, and in every case the intro proceeds to the
 * main screen.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;

public class IntroModeClickListener implements DialogInterface.OnClickListener {
    public final IntroActivity activity;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            ServerPathProvider.setAppMode(activity.getBaseContext(), ServerPathProvider.APP_MODE.ALTERNATE);
        } else if (which == 1) {
            ServerPathProvider.resetAppMode(activity.getBaseContext());
        }
        IntroActivity.proceedToMain(activity);
    }
    
    public IntroModeClickListener(IntroActivity activity) {
        this.activity = activity;
    }
}
