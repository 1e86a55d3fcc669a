package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class SendTxMessage extends TxMessage {

	public static final String EMPTY_TEXT = "";

	private ConfigHolder2 helper;

	public SendTxMessage() throws Exception {
		super();
		helper = new ConfigHolder2(this, null);
		initSendMessage();
	}

}
