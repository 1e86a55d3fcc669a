/*
 * Builds an outgoing TxMessage whose three setters write strings into mSendMessage, under keys
 * taken from a MemberInfo bound to this message.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class PutFieldsMessage extends TxMessage {
    public static final String EMPTY_VALUE = "";
    private MemberInfo paramFields;

    /**
     * JSONObject.put replaces any earlier value for the same key, and a null value removes the
     * key.
     */
    public void setAccountField(String accountCode) throws JSONException {
        this.mSendMessage.put(MemberInfo.getMemberCodeKey(this.paramFields), accountCode);
    }

    public PutFieldsMessage() throws Exception {
        this.paramFields = new MemberInfo(this, null);
        super.initSendMessage();
    }

    public void setAmountField(String amount) throws JSONException {
        this.mSendMessage.put(MemberInfo.getMemberName(this.paramFields), amount);
    }

    public void setMemoField(String memo) throws JSONException {
        this.mSendMessage.put(MemberInfo.getMemberCode(this.paramFields), memo);
    }
}
