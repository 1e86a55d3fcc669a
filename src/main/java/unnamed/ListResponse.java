/*
 * Wraps a received message and reads or writes its fields by the names kept in a ServiceKeys
 * instance. Those fields are a boolean service-availability flag, an available-action string, six
 * more string fields and a nested array. getEmptyKeyGList wraps that array in a new ListResponse,
 * so the same accessors apply to it.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ListResponse extends TxMessage {
    private ServiceKeys serviceKeys;

    /**
     * Writes through setString; a JSONException from the underlying message passes to the caller.
     */
    public void setAvailableActKey(String availableAct) throws JSONException {
        setString(ServiceKeys.getAvailableActKey(this.serviceKeys), availableAct);
    }

    public void setAvailableService(boolean available) throws JSONException {
        setBoolean(ServiceKeys.getAvailableServiceKey(this.serviceKeys), available);
    }

    public ListResponse(Object obj) throws Exception {
        // The keys are created before initRecvMessage, so every accessor finds them once
        // construction ends.
        this.serviceKeys = new ServiceKeys(this, null);
        super.initRecvMessage(obj);
    }

    public ListResponse getEmptyKeyGList() throws Exception {
        // Each call builds a new ListResponse from the array, recursing through this same
        // constructor.
        return new ListResponse(getArray(ServiceKeys.getEmptyKeyG(this.serviceKeys)));
    }

    public String getAvailableActKey() throws JSONException {
        return getString(ServiceKeys.getAvailableActKey(this.serviceKeys));
    }

    public String getEmptyKeyA() throws JSONException {
        return getString(ServiceKeys.getEmptyKeyA(this.serviceKeys));
    }

    public String getEmptyKeyB() throws JSONException {
        return getString(ServiceKeys.getEmptyKeyB(this.serviceKeys));
    }

    public String getEmptyKeyC() throws JSONException {
        return getString(ServiceKeys.getEmptyKeyC(this.serviceKeys));
    }

    public String getEmptyKeyD() throws JSONException {
        return getString(ServiceKeys.getEmptyKeyD(this.serviceKeys));
    }

    public String getEmptyKeyE() throws JSONException {
        return getString(ServiceKeys.getEmptyKeyE(this.serviceKeys));
    }

    public String getEmptyKeyF() throws JSONException {
        return getString(ServiceKeys.getEmptyKeyF(this.serviceKeys));
    }

    public boolean isAvailableService() throws JSONException {
        return getBoolean(ServiceKeys.getAvailableServiceKey(this.serviceKeys));
    }
}
