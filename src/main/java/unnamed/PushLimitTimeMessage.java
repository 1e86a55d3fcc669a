/*
 * Outgoing TxMessage tagged CFG_000007 whose setters write into the inherited mSendMessage, using
 * key names read from a PushLimitTimeKeys instance. The four padded setters build a single
 * codeValue from two parts. Each part goes through Convert.pubCharL with width 2, the first with
 * AlertDialogHelper.xorDecode("") and the second with BiometricHelper.decodeText(""), and the two
 * results are joined. setNameFlag maps a boolean to one of two texts and stores it as nameValue.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;
import com.brilalin.sws.util.Convert;

import org.json.JSONException;

public class PushLimitTimeMessage extends TxMessage {

    public static final String CONFIG_CODE = "CFG_000007";
    /**
     * The field initializer runs before the constructor body, so the keys already exist when
     * initSendMessage is called and when any setter runs.
     */
    private PushLimitTimeKeys keys = new PushLimitTimeKeys(this, null);

    public PushLimitTimeMessage() throws Exception {
        super.initSendMessage();
    }

    /**
     * 두 값을 각각 2자리로 채워 codeValue 로 설정
     */
    public void setPaddedValues(String a, String b) throws JSONException {
        // The two parts are joined directly with no separator, so the codeValue is the first
        // padded part followed at once by the second.
        setCodeValue(Convert.pubCharL(a, 2, AlertDialogHelper.xorDecode("")) + Convert.pubCharL(b, 2, BiometricHelper.decodeText("")));
    }

    /**
     * 두 값을 각각 2자리로 채워 codeValue 로 설정
     */
    public void setPaddedValues(int a, int b) throws JSONException {
        // The int overload has the same shape and depends on the pubCharL overload that accepts an
        // int.
        setCodeValue(Convert.pubCharL(a, 2, AlertDialogHelper.xorDecode("")) + Convert.pubCharL(b, 2, BiometricHelper.decodeText("")));
    }

    /**
     * 두 값을 각각 2자리로 채워 codeValue 로 설정
     */
    public void setPaddedPair(String a, String b) throws JSONException {
        // Same body as setPaddedValues(String, String), so either name produces an identical
        // codeValue.
        setCodeValue(Convert.pubCharL(a, 2, AlertDialogHelper.xorDecode("")) + Convert.pubCharL(b, 2, BiometricHelper.decodeText("")));

    }

    /**
     * 두 값을 각각 2자리로 채워 codeValue 로 설정
     */
    public void setPaddedPair(int a, int b) throws JSONException {
        // Same body as setPaddedValues(int, int), so the two names can be swapped freely.
        setCodeValue(Convert.pubCharL(a, 2, AlertDialogHelper.xorDecode("")) + Convert.pubCharL(b, 2, BiometricHelper.decodeText("")));
    }

    /**
     * dataValue
     */
    public void setDataValue(String dataValue) throws JSONException {
        // The key comes from the PushLimitTimeKeys field fixed at construction, so every call
        // writes to the same slot of mSendMessage.
        this.mSendMessage.put(PushLimitTimeKeys.getDataValue(keys), dataValue);
    }

    /**
     * codeValue
     */
    public void setCodeValue(String codeValue) throws JSONException {
        // All four padded setters end here, so codeValue holds only the most recent pair that was
        // written.
        this.mSendMessage.put(PushLimitTimeKeys.getCodeValue(keys), codeValue);
    }


    /**
     * nameValue
     */
    public void setNameValue(String nameValue) throws JSONException {
        // setNameFlag also ends here, so a flag call and a direct string call share the same key.
        this.mSendMessage.put(PushLimitTimeKeys.getNameValue(keys), nameValue);
    }

    /**
     * nameValue
     */
    public void setNameFlag(boolean flag) throws JSONException {
        // A ternary evaluates only the chosen branch, so each call invokes just one of the two
        // helpers.
        setNameValue(flag ? AlertDialogHelper.xorDecode("") : BiometricHelper.decodeText(""));
    }
}
