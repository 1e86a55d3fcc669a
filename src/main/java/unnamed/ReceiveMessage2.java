/*
 * Received message filled by TxMessage.initRecvMessage from the given object, holding a
 * ChannelHolder.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class ReceiveMessage2 extends TxMessage {

	private ChannelHolder parser = new ChannelHolder(this, null);
	public ReceiveMessage2(Object obj) throws Exception{
		super.initRecvMessage(obj);
	}
}
