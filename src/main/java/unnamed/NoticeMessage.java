/*
 * Wraps a received notice record and reads its fields through key names supplied by a key holder.
 * It also decides whether the notice should appear, based on its type, its code and a list of ids
 * already stored.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONArray;
import org.json.JSONException;

public class NoticeMessage extends TxMessage {
    private NoticeKeys keyNames = new NoticeKeys(this, null);

    /**
     * Returns false unless the type matches. If the type matches, returns true when the notice is
     * hidden. Otherwise returns false when the id is already in the list. For example, with a list
     * of ["7"] and id "7" the result is false, but a null or empty list gives true.
     */
    public boolean isNotShown(JSONArray idArray) throws JSONException {
        if (!TextDecoder.decode("").equals(getNoticeType())) {
            return false;
        }
        if (isHidden()) {
            return true;
        }
        if (idArray != null) {
            for (int i = 0; i < idArray.length(); i++) {
                // Compares with getNoticeId() as the receiver, so a missing id throws a
                // JSONException instead of matching.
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
        // Parses the incoming object into this message before any getter can read fields.
        super.initRecvMessage(obj);
    }

    public String getNoticeDate() throws JSONException {
        return getString(NoticeKeys.getIsConfirmKey(this.keyNames));
    }

    public String getNoticeId() throws JSONException {
        return getString(NoticeKeys.getNotiIdKey(this.keyNames));
    }

    public String getNoticeType() throws JSONException {
        return getString(NoticeKeys.getNotiYnKey(this.keyNames));
    }

    public boolean isHidden() throws JSONException {
        return KeyDecoder.decode("").equals(getNoticeCode());
    }

    public String getNoticeTitle() throws JSONException {
        return getString(NoticeKeys.getNotiMsgKey(this.keyNames));
    }

    public String getNoticeCode() throws JSONException {
        return getString(NoticeKeys.getNotiTpKey(this.keyNames));
    }
}
