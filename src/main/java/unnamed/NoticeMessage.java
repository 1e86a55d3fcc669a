package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONArray;
import org.json.JSONException;

public class NoticeMessage extends TxMessage {
    private NotiKeys keyNames = new NotiKeys(this, null);

    public boolean isNotShown(JSONArray idArray) throws JSONException {
        if (!TextDecoder.decode("").equals(getNoticeType())) {
            return false;
        }
        if (isHidden()) {
            return true;
        }
        if (idArray != null) {
            for (int i = 0; i < idArray.length(); i++) {
                if (getNoticeId().equals(idArray.getString(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isDateMatched() throws JSONException {
        return TextDecoder.decode("").equals(getNoticeDate());
    }

    public NoticeMessage(Object obj) throws Exception {
        super.initRecvMessage(obj);
    }

    public String getNoticeDate() throws JSONException {
        return getString(NotiKeys.getIsConfirmKey(this.keyNames));
    }

    public String getNoticeId() throws JSONException {
        return getString(NotiKeys.getNotiIdKey(this.keyNames));
    }

    public String getNoticeType() throws JSONException {
        return getString(NotiKeys.getNotiYnKey(this.keyNames));
    }

    public boolean isHidden() throws JSONException {
        return KeyDecoder.decode("").equals(getNoticeCode());
    }

    public String getNoticeTitle() throws JSONException {
        return getString(NotiKeys.getNotiMsgKey(this.keyNames));
    }

    public String getNoticeCode() throws JSONException {
        return getString(NotiKeys.getNotiTpKey(this.keyNames));
    }
}
