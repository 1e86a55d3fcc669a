package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class RecvResultTx extends TxMessage {

	private RecvResultKeys helper;

	public RecvResultTx(Object obj) throws Exception {
		super();
		this.helper = new RecvResultKeys(this, null);
		initRecvMessage(obj);
	}
	
}
