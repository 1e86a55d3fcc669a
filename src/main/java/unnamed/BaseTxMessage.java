/*
 * Builds an outgoing message: the constructor sets up the ScanKeys holder and then calls
 * initSendMessage, and the setters put values into mSendMessage under the keys the holder
 * supplies.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class BaseTxMessage extends TxMessage {
    private ScanKeys fieldHolder;

    public void setPhoneField(String phone) throws JSONException {
        this.mSendMessage.put(ScanKeys.getQrKey(this.fieldHolder), phone);
    }

    public BaseTxMessage() throws Exception {
        this.fieldHolder = new ScanKeys(this, null);
        super.initSendMessage();
    }

    public void setNameField(String name) throws JSONException {
        this.mSendMessage.put(ScanKeys.getCardKey(this.fieldHolder), name);
    }
}
