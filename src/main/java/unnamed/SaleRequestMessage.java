/*
 * Outgoing TxMessage tagged ZERO_000012. Each setter puts one value into the inherited
 * mSendMessage, under a key name read from a SaleKeys instance that is created with this message
 * and a null second argument.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class SaleRequestMessage extends TxMessage {

    public static final String ZERO_CODE = "ZERO_000012";

    /**
     * Initialised before the constructor body runs, so the keys exist once construction completes
     * and any setter can use them.
     */
    private SaleKeys keys = new SaleKeys(this, null);

    public SaleRequestMessage() throws Exception {
        super.initSendMessage();
    }

    /**
     * USER_NO
     */
    public void setMemberCd(String memberCd) throws JSONException {
        // The memberCd argument is stored under the key returned by SaleKeys.getUserNo, not under
        // a key named after the parameter.
        this.mSendMessage.put(SaleKeys.getUserNo(keys), memberCd);
    }

    /**
     * BAR_CODE
     */
    public void setBarCode(String barCode) throws JSONException {
        this.mSendMessage.put(SaleKeys.getBarCode(keys), barCode);
    }

    /**
     * The memberNm argument is stored under the key returned by SaleKeys.getReserved.
     */
    public void setReserved(String memberNm) throws JSONException {
        this.mSendMessage.put(SaleKeys.getReserved(keys), memberNm);
    }

    /**
     * QR_CODE
     */
    public void setQrCode(String qrCode) throws JSONException {
        this.mSendMessage.put(SaleKeys.getQrCode(keys), qrCode);
    }

    /**
     * SALE_CHANNEL
     */
    public void setSaleChannel(String saleChannel) throws JSONException {
        // Each setter writes a single key, so callers set only the fields they need, in any order.
        this.mSendMessage.put(SaleKeys.getSaleChannel(keys), saleChannel);
    }
}
