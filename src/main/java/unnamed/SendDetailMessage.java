/*
 * Send message set up by TxMessage.initSendMessage, whose three setters put text under field names
 * taken from its TranKeyHolder.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class SendDetailMessage extends TxMessage {

	private TranKeyHolder fields = new TranKeyHolder(this, null);

	public static final String ZERO_CODE_11 = "ZERO_000011";
	public SendDetailMessage() throws Exception {
		super.initSendMessage();
	}

	/**
	 * Setters map by code, not by name: value goes under the user number key, code under the sale
	 * channel key, and name under the extra key.
	 */
	public void setDetailValue(String text) throws JSONException {
		mSendMessage.put(TranKeyHolder.getUserNoKey(fields), text);
	}

	public void setDetailCode(String text) throws JSONException {
		mSendMessage.put(TranKeyHolder.getSaleChannelKey(fields), text);
	}

	public void setDetailName(String text) throws JSONException {
		mSendMessage.put(TranKeyHolder.getExtraKey(fields), text);
	}
}
