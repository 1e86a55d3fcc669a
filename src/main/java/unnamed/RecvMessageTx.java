package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class RecvMessageTx extends TxMessage {

	private RecvMessageKeys helper;

	public RecvMessageTx(Object obj) throws Exception {
		super();
		this.helper = new RecvMessageKeys(this, null);
		initRecvMessage(obj);
	}

}
