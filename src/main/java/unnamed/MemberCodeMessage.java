/*
 * Outgoing message carrying a member code: construction prepares the send body, then putValue
 * writes the string under the key that MemberCodeKeys supplies.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class MemberCodeMessage extends TxMessage {
    public static final String DEFAULT_VALUE = "";
    private MemberCodeKeys keyNames = new MemberCodeKeys(this, null);

    public void putValue(String str) throws JSONException {
        this.mSendMessage.put(MemberCodeKeys.getMemberCd(this.keyNames), str);
    }

    public MemberCodeMessage() throws Exception {
        super.initSendMessage();
    }
}
