/*
 * Outgoing TxMessage with no fields set here: the constructor builds a ResultHolder bound to this
 * message, then calls initSendMessage.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class ConfigRequestMessage extends TxMessage {
    public static final String CONFIG_CODE = "CFG_000006";
    private ResultHolder configFields;

    public ConfigRequestMessage() throws Exception {
        this.configFields = new ResultHolder(this, null);
        super.initSendMessage();
    }
}
