/*
 * Builds an outgoing message that holds one field. The constructor prepares the send payload, and
 * setFieldValue writes into it under the name TxFieldKeys supplies.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class NameSendMessage extends TxMessage {
	
	public static final String TRAN_KEY = "";
	
	private TxFieldKeys fieldKeys = new TxFieldKeys(this, null);
	
	
	public NameSendMessage() throws Exception {
		super.initSendMessage();
	}
	
	public void setFieldValue(String value) throws JSONException {
		mSendMessage.put(TxFieldKeys.getFieldName(fieldKeys), value);
	}
	
}
