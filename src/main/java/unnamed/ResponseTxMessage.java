/*
 * TxMessage for a received response. It reads the result code, result message and record list
 * using key names from a BannerKeys instance bound to this message.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ResponseTxMessage extends TxMessage {

    private BannerKeys keys = new BannerKeys(this, null);

    public ResponseTxMessage(Object recvMessage) throws Exception {
        super.initRecvMessage(recvMessage);
    }

    /**
     * responseCode
     */
    public String getResultCode() throws JSONException {
        // The code is read under BannerKeys.getListKey and the message under getItemKey, whatever
        // those getter names suggest.
        return getString(BannerKeys.getListKey(keys));
    }

    /**
     * responseMessage
     */
    public String getResultMessage() throws JSONException {
        return getString(BannerKeys.getItemKey(keys));
    }

    /**
     * record list
     */
    public BannerRecvMessage getRecordList() throws Exception {
        return new BannerRecvMessage(
                getArray(BannerKeys.getBannerImgKey(keys)));
    }


}
