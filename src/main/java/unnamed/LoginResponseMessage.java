/*
 * Reads a login response by field names held in MemberKeys. Plain strings include member name,
 * code, user type and organization, and nested records are wrapped as NoticeMessage, NewsMessage
 * or ResponseMessageWithCodes. The badge count is parsed to an int. The is...Matched methods
 * upper-case a flag field and compare it to a decoded constant, and the constructor creates the
 * keys before initRecvMessage.
 */
package unnamed;

import android.text.TextUtils;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class LoginResponseMessage extends TxMessage {
    private MemberKeys memberKeys;

    public String getBlankKeyA() throws JSONException {
        return getString(MemberKeys.getBlankKeyA(this.memberKeys));
    }

    public String getBlankKeyD() throws JSONException {
        return getString(MemberKeys.getBlankKeyD(this.memberKeys));
    }

    public String getCorpRegYn() throws JSONException {
        return getString(MemberKeys.getCorpRegYn(this.memberKeys));
    }

    /**
     * Each record getter builds a new wrapper from getRecord on every call, so repeated calls
     * return distinct objects.
     */
    public NoticeMessage getCorpNotice() throws Exception {
        return new NoticeMessage(getRecord(MemberKeys.getCorp(this.memberKeys)));
    }

    public ResponseMessageWithCodes getGiftInfoMessage() throws Exception {
        return new ResponseMessageWithCodes(getRecord(MemberKeys.getGiftInfo(this.memberKeys)));
    }

    public String getLockYn() throws JSONException {
        return getString(MemberKeys.getLockYn(this.memberKeys));
    }

    public String getMembNm() throws JSONException {
        return getString(MemberKeys.getMembNm(this.memberKeys));
    }

    public NoticeMessage getBlankKeyCNotice() throws Exception {
        return new NoticeMessage(getRecord(MemberKeys.getBlankKeyC(this.memberKeys)));
    }

    public NewsMessage getGyeongnamMainMessage() throws Exception {
        return new NewsMessage(getRecord(MemberKeys.getGyeongnamMain(this.memberKeys)));
    }

    public String getOrgName() throws JSONException {
        return getString(MemberKeys.getOrgName(this.memberKeys));
    }

    public String getPushRegYn() throws JSONException {
        return getString(MemberKeys.getPushRegYn(this.memberKeys));
    }

    public String getUserType() throws JSONException {
        return getString(MemberKeys.getUserType(this.memberKeys));
    }

    public String getZeropayGiftJoinYn() throws JSONException {
        return getString(MemberKeys.getZeropayGiftJoinYn(this.memberKeys));
    }

    public NoticeMessage getBlankKeyBNotice() throws Exception {
        return new NoticeMessage(getRecord(MemberKeys.getBlankKeyB(this.memberKeys)));
    }

    /**
     * An empty or null string gives 0 through TextUtils.isEmpty, and "5" gives 5. A non-numeric
     * value such as "5a" throws NumberFormatException to the caller.
     */
    public int getBadgeCount() throws JSONException, NumberFormatException {
        int parseInt;
        String string = getString(MemberKeys.getBadgeCount(this.memberKeys));
        if (TextUtils.isEmpty(string)) {
            parseInt = 0;
        } else {
            parseInt = Integer.parseInt(string);
        }
        return parseInt;
    }

    public String getMembCd() throws JSONException {
        return getString(MemberKeys.getMembCd(this.memberKeys));
    }

    /**
     * Any nonzero count returns true, negative values included, and the field is parsed again on
     * each call.
     */
    public boolean hasBadgeCount() throws JSONException, NumberFormatException {
        if (getBadgeCount() != 0) {
            return true;
        }
        return false;
    }

    public boolean isPushRegYnMatched() throws JSONException {
        // The field value is upper-cased before equals, so "y" and "Y" compare the same way
        // against the constant.
        return XorStringDecoder.unscrambleText("").equals(getPushRegYn().toUpperCase());
    }

    public boolean isLockYnMatched() throws JSONException {
        return XorStringDecoder.unscrambleText("").equals(getLockYn().toUpperCase());
    }

    public boolean isBlankKeyDMatched() throws JSONException {
        return SecureString.decodeString("").equals(getBlankKeyD().toUpperCase());
    }

    public boolean isCorpRegYnMatched() throws JSONException {
        return SecureString.decodeString("").equals(getCorpRegYn().toUpperCase());
    }

    public boolean isBlankKeyAMatched() throws JSONException {
        return XorStringDecoder.unscrambleText("").equals(getBlankKeyA().toUpperCase());
    }

    public LoginResponseMessage(Object obj) throws Exception {
        // The key set is bound before initRecvMessage, so the getters have their names once
        // construction ends.
        this.memberKeys = new MemberKeys(this, null);
        super.initRecvMessage(obj);
    }
}
