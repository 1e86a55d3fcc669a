package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class FranchiseTxMessage extends TxMessage {
    private UpdateInfoKeys fields;

    public FranchiseTxMessage(Object obj) throws Exception {
        this.fields = new UpdateInfoKeys(this, null);
        initRecvMessage(obj);
    }

    public String getResultCode() throws JSONException {
        return getString(UpdateInfoKeys.getMasterId(this.fields));
    }

    public String getResultMessage() throws JSONException {
        return getString(UpdateInfoKeys.getAppstoreUrl(this.fields));
    }

    public boolean isSuccess() throws JSONException {
        return getBoolean(UpdateInfoKeys.getUpdateClose(this.fields));
    }

    public String getCardNo() throws JSONException {
        return getString(UpdateInfoKeys.getAvailableAct(this.fields));
    }

    public String getAccountNo() throws JSONException {
        return getString(UpdateInfoKeys.getUpdateAct(this.fields));
    }

    public String getApprovalNo() throws JSONException {
        return getString(UpdateInfoKeys.getUpdateDate(this.fields));
    }

    public boolean isCancelled() throws JSONException {
        return getBoolean(UpdateInfoKeys.getAvailableService(this.fields));
    }

    public String getMerchantName() throws JSONException {
        return getString(UpdateInfoKeys.getMinimumVer(this.fields));
    }

    public String getBizNo() throws JSONException {
        return getString(UpdateInfoKeys.getProgramVer(this.fields));
    }
}
