/*
 * Incoming TxMessage built from a received object through initRecvMessage; it creates a
 * ServiceStatusKeys instance but declares no reader methods of its own.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

/**
 * 서비스 상태 응답 전문 (C_AVAILABLE_SERVICE, C_ERROR_MSG)
 */
public class ServiceStatusMessage extends TxMessage {
    /** 전문 키 */
    private ServiceStatusKeys keys = new ServiceStatusKeys(this, null);

    public ServiceStatusMessage(Object recvMessage) throws Exception {
        super.initRecvMessage(recvMessage);
    }
}
