package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

/**
 * Outgoing message whose body takes a QR code and a card number under keys from its CardKeys
 * holder. The holder is created before initSendMessage, and each setter puts one value. ZeroSendTx
 * builds on it.
 */
public class SendMessageTx extends TxMessage {

	private CardKeys helper;

	public SendMessageTx() throws Exception {
		super();
		helper = new CardKeys(this, null);
		initSendMessage();
	}

	public void setPrimaryParam(String qrCode) throws JSONException {
		mSendMessage.put(CardKeys.getQrCodeKey(this.helper), qrCode);
	}

	public void setSecondaryParam(String cardNo) throws JSONException {
		mSendMessage.put(CardKeys.getCardNoKey(this.helper), cardNo);
	}

}
