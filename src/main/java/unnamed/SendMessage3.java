/*
 * Send message set up by TxMessage.initSendMessage, holding a SendMessage3Keys and a configuration
 * code constant.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class SendMessage3 extends TxMessage {

	private SendMessage3Keys fields = new SendMessage3Keys(this, null);
	public static final String CONFIG_KEY = "CFG_000010";
	public SendMessage3() throws Exception {
		super.initSendMessage();
	}
}
