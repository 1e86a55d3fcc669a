package unnamed;

import android.app.Activity;

public class InitRunnable implements Runnable {
    @Override
    public void run() {
        if (VolleyRequestHandler.getListener(this.handler) == null)
            VolleyRequestHandler.setListener(this.handler, new AnimatedLoadingDialog(this.activity));
        if (this.message == null) {
            VolleyRequestHandler.getListener(this.handler).showAnimated();
        } else {
            VolleyRequestHandler.getListener(this.handler).showLoading(this.message);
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
