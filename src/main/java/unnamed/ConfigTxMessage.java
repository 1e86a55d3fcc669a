/*
 * Declares the CONFIG_TX_CODE transaction and fills its outgoing message. The constructor prepares
 * the inherited send message, and the two setters put values into mSendMessage under keys read
 * from a ConfigTxKeys holder.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ConfigTxMessage extends TxMessage {
    /** Tx코드 */
    public static final String CONFIG_TX_CODE = "CFG_000003";
    /** 전송 키 모음 */
    private ConfigTxKeys keyHolder = new ConfigTxKeys(this, null);

    public ConfigTxMessage() throws Exception {
        super.initSendMessage();

    }

    public void putFirstValue(String val) throws JSONException {
        // put from org.json throws JSONException, which is passed on to the caller.
        mSendMessage.put(ConfigTxKeys.getFirstKey(keyHolder), val);
    }

    public void putSecondValue(String val) throws JSONException {
        mSendMessage.put(ConfigTxKeys.getSecondKey(keyHolder), val);
    }
}
