/*
 * Builds the ZERO_000009 request message; setQrCodeKey puts the QR code into the send message
 * under the name from QrCodeKeys.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ZeroCodeRequest extends TxMessage {
    public static final String REQUEST_CODE = "ZERO_000009";
    private QrCodeKeys qrCodeKeys;

    public void setQrCodeKey(String qrCode) throws JSONException {
        this.mSendMessage.put(QrCodeKeys.getQrCodeKey(this.qrCodeKeys), qrCode);
    }

    public ZeroCodeRequest() throws Exception {
        // The keys are created before initSendMessage, so the setter has its field name ready.
        this.qrCodeKeys = new QrCodeKeys(this, null);
        super.initSendMessage();
    }
}
