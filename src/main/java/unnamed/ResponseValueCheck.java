/*
 * Checks one string field of a received TxMessage, whose key comes from
 * ProcStateHolder.getProcState.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ResponseValueCheck extends TxMessage {
    public final String defaultHeader = "";
    public final String defaultKey = "";
    public final String defaultValue = "";
    private ProcStateHolder valueFields;

    /**
     * True only for an exact empty string; isResultEmpty runs the same comparison. A null value
     * gives false, because equals is called on the literal.
     */
    public boolean isValueEmpty() throws JSONException {
        return "".equals(getResponseValue());
    }

    public boolean isResultEmpty() throws JSONException {
        return "".equals(getResponseValue());
    }

    public ResponseValueCheck(Object inData) throws Exception {
        this.valueFields = new ProcStateHolder(this, null);
        super.initRecvMessage(inData);
    }

    public String getResponseValue() throws JSONException {
        return getString(ProcStateHolder.getProcState(this.valueFields));
    }
}
