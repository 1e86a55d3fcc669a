/*
 * Outgoing TxMessage whose constructor only prepares the send message and adds no fields to it.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

/**
 * 버전 정보 요청 전문 (송신 항목 없음)
 */
public class VersionRequestMessage extends TxMessage {

    public VersionRequestMessage() throws Exception {
        super.initSendMessage();
    }
}
