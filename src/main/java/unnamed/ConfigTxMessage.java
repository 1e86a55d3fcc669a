package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ConfigTxMessage extends TxMessage {
    /** Tx코드 */
    public static final String CONFIG_TX_CODE = "CFG_000003";
    /** 전송 키 모음 */
    private ConfigKeys keyHolder = new ConfigKeys(this);

    public ConfigTxMessage() throws Exception {
        super.initSendMessage();

    }

    public void putFirstValue(String val) throws JSONException {
        mSendMessage.put(keyHolder.ENCK_ADLD_INF, val);
    }

    public void putSecondValue(String val) throws JSONException {
        mSendMessage.put(keyHolder.LINK_CASH_BRDNO, val);
    }
}
