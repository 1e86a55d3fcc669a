/*
 * Received message filled by TxMessage.initRecvMessage from the given object, owning a
 * ReceiveFieldsHolder that points back to it.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class ReceivePayload extends TxMessage {

	private ReceiveFieldsHolder fields = new ReceiveFieldsHolder(this, null);
	public ReceivePayload(Object obj) throws Exception{
		super.initRecvMessage(obj);
	}
}
