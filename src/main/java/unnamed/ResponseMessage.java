package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

/**
 * Response Message 수신시 필요한 처리를 위한 TxMessage
 */
public class ResponseMessage extends TxMessage {
	private ResponseHolder fields = new ResponseHolder(this, null);
	
	public ResponseMessage(Object message) throws Exception {
		super.initRecvMessage(message);
	}
}
