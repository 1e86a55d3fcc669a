/*
 * Dialog click handler that ends the intro screen via finishIntro on any button press, since the
 * which argument is not examined.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;

public class IntroOkClickListener implements DialogInterface.OnClickListener {
    public final IntroActivity activity;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishIntro();
    }
    
    public IntroOkClickListener(IntroActivity activity) {
        this.activity = activity;
    }
}
