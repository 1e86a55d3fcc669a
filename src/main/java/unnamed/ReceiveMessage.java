/*
 * Initialises a TxMessage from received data and holds a TxHolder built from itself and null.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class ReceiveMessage extends TxMessage {

    public ReceiveMessage(Object data) throws Exception {
        super.initRecvMessage(data);
    }

    private TxHolder helper = new TxHolder(this, null);
}
