/*
 * Incoming TxMessage that parses a received object and offers typed readers for update
 * information. Each getter reads one string or boolean from the parsed message, using a key name
 * held by UpdateInfoKeys. No reader changes the message, so they can be called in any order and
 * any number of times.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class UpdateInfoMessage extends TxMessage {
    private UpdateInfoKeys fields;

    public UpdateInfoMessage(Object obj) throws Exception {
        // fields is assigned before initRecvMessage, so it is never null when a reader runs after
        // construction.
        this.fields = new UpdateInfoKeys(this, null);
        initRecvMessage(obj);
    }

    public String getMasterId() throws JSONException {
        return getString(UpdateInfoKeys.getMasterId(this.fields));
    }

    public String getAppstoreUrl() throws JSONException {
        return getString(UpdateInfoKeys.getAppstoreUrl(this.fields));
    }

    public boolean isUpdateClose() throws JSONException {
        // Only isUpdateClose and isAvailableService read booleans; every other reader returns the
        // raw string as stored.
        return getBoolean(UpdateInfoKeys.getUpdateClose(this.fields));
    }

    public String getAvailableAct() throws JSONException {
        return getString(UpdateInfoKeys.getAvailableAct(this.fields));
    }

    public String getUpdateAct() throws JSONException {
        return getString(UpdateInfoKeys.getUpdateAct(this.fields));
    }

    public String getUpdateDate() throws JSONException {
        // The update date is returned as text, and no parsing or format check happens here.
        return getString(UpdateInfoKeys.getUpdateDate(this.fields));
    }

    public boolean isAvailableService() throws JSONException {
        return getBoolean(UpdateInfoKeys.getAvailableService(this.fields));
    }

    public String getMinimumVer() throws JSONException {
        // Minimum and program versions come back as plain strings, and this class makes no
        // comparison between them.
        return getString(UpdateInfoKeys.getMinimumVer(this.fields));
    }

    public String getProgramVer() throws JSONException {
        return getString(UpdateInfoKeys.getProgramVer(this.fields));
    }
}
