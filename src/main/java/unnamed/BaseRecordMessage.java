package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class BaseRecordMessage extends TxMessage {
    private CommonHeader headerFields;
    private FranchiseTxMessage recordData;

    public FranchiseTxMessage getRecordData() {
        return this.recordData;
    }

    public BaseRecordMessage(Object recvJsonData) throws Exception {
        super.initRecvMessage(recvJsonData);
        this.headerFields = new CommonHeader(this, null);
        this.recordData = new FranchiseTxMessage(getRecord(CommonHeader.getHeaderName(this.headerFields)));
    }
}
