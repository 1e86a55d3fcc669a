/*
 * Wraps a received transaction: it builds its key holder first, then lets the base class
 * initialise from the raw received object.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class ReceivedTxMessage extends TxMessage {
    private ReceivedTxHolder keys;

    public ReceivedTxMessage(Object recv) throws Exception {
        keys = new ReceivedTxHolder(this, null);
        super.initRecvMessage( recv );
    }
}
