/*
 * Received session configuration. The base constructor parses the data and reads its header
 * record; this class then binds SessionKeys and reads a second record under getCommonHead, which
 * getRecordData returns in place of the base record. Each other getter reads one field under the
 * key named by a SessionKeys accessor; for example, getUserId uses getPrefCryptoKey.
 */
package unnamed;

import org.json.JSONException;

public class SessionConfigMessage extends BaseRecordMessage {
    private SessionKeys paramFields;
    private UpdateInfoMessage configRecord;

    /**
     * Uses the stored value when it is above zero, and 600000 otherwise. A field of 30000 returns
     * 30000, while 0 or -1 returns 600000.
     */
    public int getConnectTimeout() throws JSONException {
        if (getInt(SessionKeys.getSessionTime(this.paramFields)) > 0) {
            return getInt(SessionKeys.getSessionTime(this.paramFields));
        }
        return 600000;
    }

    public String getUserId() throws JSONException {
        return getString(SessionKeys.getPrefCryptoKey(this.paramFields));
    }

    /**
     * Overrides the base, so callers get the record read under getCommonHead rather than the one
     * named by the base header.
     */
    @Override
    public UpdateInfoMessage getRecordData() {
        return this.configRecord;
    }

    public String getDeviceId() throws JSONException {
        return getString(SessionKeys.getCryptoKey(this.paramFields));
    }

    public boolean isAutoLoginEnabled() throws JSONException {
        return getBoolean(SessionKeys.getCheckAppIron(this.paramFields));
    }

    /**
     * Builds a new ItemArray from the field's array on each call.
     */
    public ItemArray getItemList() throws Exception {
        return new ItemArray(getArray(SessionKeys.getActList(this.paramFields)));
    }

    public String getServerName() throws JSONException {
        return getString(SessionKeys.getLocale(this.paramFields));
    }

    /**
     * Same rule with a fallback of 180000: 0 gives 180000, and 5000 gives 5000.
     */
    public int getReadTimeout() throws JSONException {
        if (getInt(SessionKeys.getNetworkTimeout(this.paramFields)) > 0) {
            return getInt(SessionKeys.getNetworkTimeout(this.paramFields));
        }
        return 180000;
    }

    public String getTokenValue() throws JSONException {
        return getString(SessionKeys.getVaccineLicense(this.paramFields));
    }

    public String getAccountNo() throws JSONException {
        return getString(SessionKeys.getVaccineSiteId(this.paramFields));
    }

    public SessionConfigMessage(Object customData) throws Exception {
        super(customData);
        this.paramFields = new SessionKeys(this, null);
        this.configRecord = new UpdateInfoMessage(getRecord(SessionKeys.getCommonHead(this.paramFields)));
    }

    public boolean isVerified() throws JSONException {
        return getBoolean(SessionKeys.getEmptyKey(this.paramFields));
    }

    public RecvTxMessage getDetailRecord() throws Exception {
        return new RecvTxMessage(getRecord(SessionKeys.getWebUrl(this.paramFields)));
    }
}
