/*
 * Builds an outgoing message that carries a PIN value. The value is written into the send payload
 * under the field name HolderInfo supplies.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class PinSendMessage extends TxMessage {
	
	public static final String TRAN_CODE = "";
	
	private HolderInfo keys = new HolderInfo(this, null);
	
	
	public PinSendMessage() throws Exception {
		super.initSendMessage();
	}
	
	public void setPinValue(String value) throws JSONException {
		mSendMessage.put(HolderInfo.getValue(keys), value);
	}
	
}
