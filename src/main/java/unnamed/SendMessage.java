/*
 * Outgoing TxMessage that creates its SendMessageKeys helper and then runs the base class's
 * initSendMessage setup.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class SendMessage extends TxMessage {
    private SendMessageKeys messageHelper;
    
    public static final String emptyValue = "";
    
    public SendMessage() throws Exception {
        messageHelper = new SendMessageKeys(this, null);
        super.initSendMessage();
    }
}
