/*
 * Read-only view of a received transaction message: the constructor parses obj with
 * initRecvMessage, and each getter reads one field under a key that MenuStatusKeys supplies. isOk
 * and isNotOk read different fields, so they are not negations of each other.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class TxResultMessage extends TxMessage {
    private MenuStatusKeys fields;

    public TxResultMessage(Object obj) throws Exception {
        // fields is created before parsing, so the key lookups are ready as soon as the
        // constructor returns.
        this.fields = new MenuStatusKeys(this, null);
        initRecvMessage(obj);
    }

    public String getResultCode() throws JSONException {
        return getString(MenuStatusKeys.getMenuAvailableKey(this.fields));
    }

    public String getResultDesc() throws JSONException {
        return getString(MenuStatusKeys.getMenuAvailableMsgKey(this.fields));
    }

    public JSONObject getRecordData() throws Exception {
        return (JSONObject) getRecord(MenuStatusKeys.getMenuAvailableMsg(this.fields));
    }

    public String getTxId() throws JSONException {
        return getString(MenuStatusKeys.getMenuType(this.fields));
    }

    public String getTxType() throws JSONException {
        return getString(MenuStatusKeys.getMenuTypeKey(this.fields));
    }

    public String getErrorMessage() throws JSONException {
        return getString(MenuStatusKeys.getMenuAvailable(this.fields));
    }

    public String getTxDate() throws JSONException {
        return getString(MenuStatusKeys.getMenuCode(this.fields));
    }

    public boolean isOk() throws JSONException {
        // Upper-casing the type makes the comparison ignore case.
        return LogPrefixProvider.decodeString("").equals(getTxType().toUpperCase());
    }

    public boolean isNotOk() throws JSONException {
        // isNotOk checks the result code while isOk checks the type, so for one message both can
        // be true or both false.
        return !EventPopupController.decryptString("").equals(getResultCode().toUpperCase());
    }
}
