/*
 * Reads two string fields from a received TxMessage, using the label and value key names of a
 * SelectableItem that is built before initRecvMessage takes the data.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ResponseMessageWithCodes extends TxMessage {
    private SelectableItem messageFields;

    public String getPrimaryValue() throws JSONException {
        return getString(SelectableItem.getLabel(this.messageFields));
    }

    public String getSecondaryValue() throws JSONException {
        return getString(SelectableItem.getValue(this.messageFields));
    }

    public ResponseMessageWithCodes(Object inData) throws Exception {
        this.messageFields = new SelectableItem(this, null);
        super.initRecvMessage(inData);
    }
}
