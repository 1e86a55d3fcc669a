/*
 * Received message that creates its RecvTxHolder key holder, then loads the given object through
 * initRecvMessage.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class RecvMessageTx extends TxMessage {

	private RecvTxHolder helper;

	public RecvMessageTx(Object obj) throws Exception {
		super();
		this.helper = new RecvTxHolder(this, null);
		initRecvMessage(obj);
	}

}
