/*
 * Shows a message built from the header and body text, adding the footer text only in debug
 * builds. While the activity is finishing it shows a short Toast. Otherwise it shows an alert on
 * the web view whose OK button is wired to a DialogConfirmListener.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.brilalin.jex.ui.JexWebView;

public class MessageDisplayTask implements Runnable {
    public final String bodyText;
    public final String footerText;
    public final String headerText;
    public final Activity activity;
    public final JexWebView webView;

    public MessageDisplayTask(JexWebView webView, String headerText, String bodyText, String footerText, Activity activity) {
        this.webView = webView;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.activity = activity;
    }

    @Override
    public void run() {
        String message = CodedException.xorDecode("") + this.headerText + MessageTextDecoder.unscrambleText("") + this.bodyText;
        if (DebugConfig.DEBUG) {
            // The footer is appended only when DebugConfig.DEBUG is true, so release builds never
            // show it.
            message = message + CodedException.xorDecode("") + this.footerText;
        }
        if (this.activity.isFinishing()) {
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        } else {
            // The button label is the platform's android.R.string.ok, so the system localizes it.
            this.webView.showAlert("", message, false, null, new DialogConfirmListener(this), this.webView.getActivity().getString(android.R.string.ok));
        }
    }
}
