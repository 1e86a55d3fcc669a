package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class SendMessageTx extends TxMessage {

	private CardKeys helper;

	public SendMessageTx() throws Exception {
		super();
		helper = new CardKeys(this, null);
		initSendMessage();
	}

	public void setPrimaryParam(String str) throws JSONException {
		mSendMessage.put(CardKeys.getQrCodeKey(this.helper), str);
	}

	public void setSecondaryParam(String str) throws JSONException {
		mSendMessage.put(CardKeys.getCardNoKey(this.helper), str);
	}

}
