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

    public MessageDisplayTask(JexWebView jexWebView, String str, String str2, String str3, Activity activity) {
        this.webView = jexWebView;
        this.headerText = str;
        this.bodyText = str2;
        this.footerText = str3;
        this.activity = activity;
    }

    @Override
    public void run() {
        String str = CodedException.xorDecode("") + this.headerText + MessageTextDecoder.unscrambleText("") + this.bodyText;
        if (DebugConfig.DEBUG) {
            str = str + CodedException.xorDecode("") + this.footerText;
        }
        if (this.activity.isFinishing()) {
            Toast.makeText(this.activity, str, Toast.LENGTH_SHORT).show();
        } else {
            this.webView.showAlert("", str, false, null, new DialogConfirmListener(this), this.webView.getActivity().getString(android.R.string.ok));
        }
    }
}
