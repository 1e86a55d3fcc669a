/*
 * Listener for a bridge exchange: a BridgeMessage on success, code, message and detail on error,
 * and status updates with a flag.
 */
package unnamed;

import org.json.JSONException;

public interface ResultListener {
    void onSuccess(BridgeMessage bridgeMessage) throws JSONException;

    void onError(String code, String message, String detail);

    void onStatus(String status, boolean enabled);
}
