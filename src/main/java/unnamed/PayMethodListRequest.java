/*
 * Outgoing TxMessage tagged with service code ZERO_000001; its constructor prepares the send
 * message, and the class adds no fields to it.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class PayMethodListRequest extends TxMessage {
    public static final String serviceCode = "ZERO_000001";

    public PayMethodListRequest() throws Exception {
        super.initSendMessage();
    }

    private ConfigHolder helper = new ConfigHolder(this, null);

}
