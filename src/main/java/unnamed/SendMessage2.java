package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

public class SendMessage2 extends TxMessage {
    public static final String serviceCode = "ZERO_000001";

    public SendMessage2() throws Exception {
        super.initSendMessage();
    }

    private ConfigHolder helper = new ConfigHolder(this, null);

}
