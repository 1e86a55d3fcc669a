/*
 * Captures a bridge and a request string so WebActionBridge.dispatch can run later, on whatever
 * thread executes this Runnable.
 */
package unnamed;

import com.brilalin.jex.WebActionBridge;

public class WebActionRunnable implements Runnable {
    @Override
    public void run() {
        WebActionBridge.dispatch(this.bridge, this.request);
    }

    public WebActionRunnable(WebActionBridge bridge, String request) {
        this.bridge = bridge;
        this.request = request;
    }

    public final String request;

    public final WebActionBridge bridge;
}
