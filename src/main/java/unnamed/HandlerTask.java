/*
 * Runnable that asks PushUtil to fetch the push token, passing the stored Handler; the AppCommon
 * source is stored but run never reads it.
 */
package unnamed;

import android.os.Handler;

public class HandlerTask implements Runnable {
    public final AppCommon source;
    public final Handler handler;

    public HandlerTask(AppCommon source, Handler handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public void run() {
        PushUtil.fetchPushToken("", EventPopupController.decodeText(""), this.handler);
    }
}
