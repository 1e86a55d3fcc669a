/*
 * Builds an outgoing configuration request: the constructor prepares the send body, and
 * putConfigValue stores one value under the key supplied by the settings holder.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class SendConfigMessage extends TxMessage {
    public static final String CONFIG_TX_CODE = "CFG_000011";
    private AppSettingsHolder keys = new AppSettingsHolder(this, null);

    public SendConfigMessage() throws Exception {
        super.initSendMessage();
    }

    public void putConfigValue( String value ) throws JSONException{
        mSendMessage.put( AppSettingsHolder.getText(keys), value );
    }
}
