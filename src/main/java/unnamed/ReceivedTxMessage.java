package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class ReceivedTxMessage extends TxMessage {
    private ReceivedMessageKeys keys;

    public ReceivedTxMessage(Object recv) throws Exception {
        keys = new ReceivedMessageKeys(this, null);
        super.initRecvMessage( recv );
    }
}
