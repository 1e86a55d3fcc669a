/*
 * Answers a WebView script confirm dialog by settling its pending JsResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.brilalin.jex.JexWebChromeClient;

public class JsConfirmClickListener implements DialogInterface.OnClickListener {
    public final JexWebChromeClient client;
    
    public final JsResult result;
    
    public JsConfirmClickListener(JexWebChromeClient client, JsResult result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button confirms; negative, neutral or any other value cancels, so each
        // click answers the page exactly once.
        if (which == DialogInterface.BUTTON_POSITIVE)
            result.confirm();
        else
            result.cancel();
    }
}
