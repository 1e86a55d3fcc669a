/*
 * TxMessage built from a received message, which the constructor hands to initRecvMessage. It
 * exposes the REC array wrapped as an AmountRecvMessage.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class RecordListTxMessage extends TxMessage {

    private RecordHolder keys = new RecordHolder(this, null);

    public RecordListTxMessage(Object recvMessage) throws Exception {
        super.initRecvMessage(recvMessage);
    }

    /**
     * 목록 조회용
     */
    public AmountRecvMessage getRecordList() throws Exception {
        return new AmountRecvMessage(
                getArray("REC"));
    }
}
