/*
 * TxMessage that initialises itself from a received message and holds a ProviderHolder bound to
 * it.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class RecvTxMessage2 extends TxMessage {

    private ProviderHolder keys = new ProviderHolder(this, null);

    public RecvTxMessage2(Object recvMessage) throws Exception {
        super.initRecvMessage(recvMessage);
    }
}
