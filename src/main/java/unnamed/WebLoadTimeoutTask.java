/*
 * Counts down a web client's load time by 1000 ms on each run. When the remaining time reaches
 * zero or less, it logs an error, reports a timeout for the page currently shown and cancels the
 * client's timer. Exceptions are logged and not rethrown, so the timer keeps running.
 */
package unnamed;

import android.webkit.WebViewClient;

import com.brilalin.jex.JexWebClient;
import com.brilalin.sws.log.DevLog;

import java.util.TimerTask;

public class WebLoadTimeoutTask extends TimerTask {
    public final JexWebClient client;

    public WebLoadTimeoutTask(JexWebClient client){
        this.client = client;
    }

    @Override
    public void run() {
        try {
            JexWebClient.subtractRemainingTime(client, 1000L);
            DevLog.devLog(client.tag, PackagePrefix.decode("") + JexWebClient.getRemainingTime(client));

            if (JexWebClient.getRemainingTime(client) <= 0L) {
                DevLog.eLog(client.tag, PackagePrefix.decode(""));
                JexWebClient.reportError(client, client.webView.getUrl(), WebViewClient.ERROR_TIMEOUT, "");
                client.cancelTimer();
                return;
            }
        } catch (Exception e) {
            DevLog.e(e);
        }
    }
}
