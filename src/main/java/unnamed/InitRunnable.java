/*
 * Shows the handler's loading dialog. The first run creates an AnimatedLoadingDialog for the given
 * activity and stores it on the handler, so later runs reuse that one dialog.
 */
package unnamed;

import android.app.Activity;

public class InitRunnable implements Runnable {
    @Override
    public void run() {
        if (VolleyRequestHandler.getLoadingDialog(this.handler) == null)
            VolleyRequestHandler.setLoadingDialog(this.handler, new AnimatedLoadingDialog(this.activity));
        // A null message shows the animated form only; otherwise showLoading displays the given
        // text.
        if (this.message == null) {
            VolleyRequestHandler.getLoadingDialog(this.handler).showAnimated();
        } else {
            VolleyRequestHandler.getLoadingDialog(this.handler).showLoading(this.message);
        }
    }

    public InitRunnable(VolleyRequestHandler handler, Activity activity, String message) {
        this.handler = handler;
        this.activity = activity;
        this.message = message;
    }

    public final VolleyRequestHandler handler;

    public final String message;

    public final Activity activity;
}
