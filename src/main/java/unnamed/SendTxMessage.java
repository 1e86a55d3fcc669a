/*
 * Outgoing message that creates its SendTxHolder key holder, then prepares the send body through
 * initSendMessage; it has no setters.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class SendTxMessage extends TxMessage {

	public static final String EMPTY_TEXT = "";

	private SendTxHolder helper;

	public SendTxMessage() throws Exception {
		super();
		helper = new SendTxHolder(this, null);
		initSendMessage();
	}

}
