/*
 * Send message set up by TxMessage.initSendMessage, owning a ModelHolder that refers back to it.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class SendPayload extends TxMessage {

	private ModelHolder body = new ModelHolder(this, null);
	public static final String EMPTY_VALUE = "";
	public SendPayload() throws Exception {
		super.initSendMessage();
	}
}
