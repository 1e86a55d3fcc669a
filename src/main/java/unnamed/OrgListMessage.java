/*
 * Wraps received data through TxMessage.initRecvMessage. The getters then look up the org type,
 * the org name and the record array by the keys held in OrgKeys.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class OrgListMessage extends TxMessage {
    public ResultMessage getRecords() throws Exception {
        // Reads REC as an array and wraps it in a new ResultMessage on every call.
        return new ResultMessage(getArray(OrgKeys.getRecords(orgInfo)));
    }

    public String getOrgName() throws JSONException {
        return getString(OrgKeys.getOrgName(orgInfo));
    }

    public OrgListMessage(Object data) throws Exception {
        super.initRecvMessage(data);
    }

    public String getOrgType() throws JSONException {
        return getString(OrgKeys.getOrgType(orgInfo));
    }

    /**
     * Java runs this initializer before the constructor body, so the keys exist before
     * initRecvMessage runs.
     */
    private OrgKeys orgInfo = new OrgKeys(this, null);
}
