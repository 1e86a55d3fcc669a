/*
 * Builds the ZERO_000002 request message carrying a card number and a use type. Each value goes
 * into the send message under a name from CardInfo.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ZeroRequest extends TxMessage {
    private CardInfo cardInfo;
    public static final String REQUEST_CODE = "ZERO_000002";

    public void setCardNo(String cardNo) throws JSONException {
        this.mSendMessage.put(CardInfo.getCardNo(this.cardInfo), cardNo);
    }

    public void setUseType(String useType) throws JSONException {
        this.mSendMessage.put(CardInfo.getUseType(this.cardInfo), useType);
    }

    public ZeroRequest() throws Exception {
        // CardInfo is bound to this request before initSendMessage runs, so both setters have
        // their field names.
        this.cardInfo = new CardInfo(this, null);
        super.initSendMessage();
    }
}
