/*
 * Wraps a received TxMessage and exposes one nested record. After initRecvMessage takes the raw
 * data, CommonHeader supplies the record name, and the result of getRecord is wrapped in an
 * UpdateInfoMessage.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class BaseRecordMessage extends TxMessage {
    private CommonHeader headerFields;
    private UpdateInfoMessage recordData;

    public UpdateInfoMessage getRecordData() {
        return this.recordData;
    }

    public BaseRecordMessage(Object recvJsonData) throws Exception {
        super.initRecvMessage(recvJsonData);
        this.headerFields = new CommonHeader(this, null);
        this.recordData = new UpdateInfoMessage(getRecord(CommonHeader.getHeaderName(this.headerFields)));
    }
}
