/*
 * Outgoing config message with code CFG_000002. The constructor creates its TerminalKeys key
 * holder before initSendMessage, and setConfigValue then puts one value under that holder's key.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ConfigSendTx extends TxMessage {
	
	public static final String CONFIG_CODE = "CFG_000002";

	private TerminalKeys helper;
	
	public ConfigSendTx() throws Exception {
		super();
		this.helper = new TerminalKeys(this, null);
		initSendMessage();
	}
	
	public void setConfigValue(String value) throws JSONException {
		this.mSendMessage.put(TerminalKeys.getValue(this.helper), value);
	}
}
