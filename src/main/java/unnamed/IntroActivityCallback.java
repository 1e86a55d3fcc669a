/*
 * Adapts an IntroActivity to Completion: onComplete passes the stored activity to
 * IntroActivity.handleCompletion.
 */
package unnamed;

import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;

public class IntroActivityCallback implements Completion {
    public final IntroActivity activity;

    public IntroActivityCallback(IntroActivity inAct) {
        this.activity = inAct;
    }

    @Override
    public void onComplete() {
        IntroActivity.handleCompletion(activity);
    }
}
