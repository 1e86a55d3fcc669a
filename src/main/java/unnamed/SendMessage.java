package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class SendMessage extends TxMessage {
    private SendMessageHolder messageHelper;
    
    public static final String emptyValue = "";
    
    public SendMessage() throws Exception {
        messageHelper = new SendMessageHolder(this, null);
        super.initSendMessage();
    }
}
