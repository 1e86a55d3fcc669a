/*
 * Dialog click listener that forwards its two stored strings and payload to the request handler's
 * callback through showPopupWithTitle, using the handler's context. If the handler has no
 * callback, the click does nothing. With a TxResultCallback, this reaches onMessage, with a null
 * payload sent as an empty string.
 */
package unnamed;

import android.content.DialogInterface;

public class RequestCallbackClick implements android.content.DialogInterface.OnClickListener {
    public final VolleyRequestHandler requestHandler;
    public final String first;
    public final String second;
    public final Object payload;

    public RequestCallbackClick(VolleyRequestHandler requestHandler, String first, String second, Object payload) {
        this.requestHandler = requestHandler;
        this.first = first;
        this.second = second;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (VolleyRequestHandler.getCallback(this.requestHandler) == null) return;
        VolleyRequestHandler.getCallback(this.requestHandler).showPopupWithTitle(VolleyRequestHandler.getContext(this.requestHandler), this.first, this.second, this.payload);
    }
}
