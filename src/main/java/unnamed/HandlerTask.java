package unnamed;

import android.os.Handler;

public class HandlerTask implements Runnable {
    public final ResultHandler source;
    public final Handler handler;

    public HandlerTask(ResultHandler source, Handler handler) {
        this.source = source;
        this.handler = handler;
    }

    @Override
    public void run() {
        PushUtil.fetchPushToken("", ActivityController.decodeText(""), this.handler);
    }
}
