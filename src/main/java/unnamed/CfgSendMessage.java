/*
 * Builds an outgoing configuration request. The constructor prepares the send payload, and the two
 * setters then write values under field names taken from OptionItem.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class CfgSendMessage extends TxMessage {
	
	public static final String CFG_CODE = "CFG_000005";
	
	private OptionItem keys = new OptionItem(this, null);
	
	public void setFirstField(String value) throws JSONException {
		mSendMessage.put(OptionItem.getName(keys), value);
	}
	
	public void setSecondField(String value) throws JSONException {
		mSendMessage.put(OptionItem.getCode(keys), value);
	}
	
	public CfgSendMessage() throws Exception {
		super.initSendMessage();
	}
}
