/*
 * Received message that creates its RecvTxKeys key holder, then loads the given object through
 * initRecvMessage.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class RecvResultTx extends TxMessage {

	private RecvTxKeys helper;

	public RecvResultTx(Object obj) throws Exception {
		super();
		this.helper = new RecvTxKeys(this, null);
		initRecvMessage(obj);
	}
	
}
