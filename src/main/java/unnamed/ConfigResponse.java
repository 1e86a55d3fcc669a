/*
 * Wraps a received settings message covering the push registration, approval notice and marketing
 * flags, the lock, bio auth, the branch code and the push limit window. Each string getter reads
 * one field under a key from PushSettingKeys. The split getters cut a time string into hour and
 * minute, and the is... methods compare the upper-cased value with a decoded constant.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

/**
 * 응답 메시지를 담는 클래스입니다.
 */
public class ConfigResponse extends TxMessage {

    private PushSettingKeys accessor;

    {
        // Instance initializers run after the superclass constructor and before the constructor
        // body, so accessor exists before initRecvMessage is called and before any getter runs.
        accessor = new PushSettingKeys(this, null);
    }

    /**
     * 응답 메시지를 설정합니다.
     *
     * @param recvMessage JSON 형식의 응답 메시지 객체
     * @throws Exception 구문 분석 오류 발생 시
     */
    public ConfigResponse(Object recvMessage) throws Exception {
        super.initRecvMessage(recvMessage);
    }

    /**
     * Reads the field whose key PushSettingKeys.getLockYnValue returns; likewise getBranchCode
     * reads getLockYnValue2 and getMarketingYn reads getPushRegValue, so each getter's key is
     * fixed by its body, not its name.
     */
    public String getPushLimitStartTime() throws JSONException {
        return this.getString(PushSettingKeys.getLockYnValue(accessor));
    }

    public String getLockYn() throws JSONException {
        return this.getString(PushSettingKeys.getLockYn(accessor));
    }

    public String getPushRegYn() throws JSONException {
        return this.getString(PushSettingKeys.getPushRegYn(accessor));
    }

    public String getPushAprNotiYn() throws JSONException {
        return this.getString(PushSettingKeys.getPushAprNotiYn(accessor));
    }

    public String getMarketingYn() throws JSONException {
        return this.getString(PushSettingKeys.getPushRegValue(accessor));
    }


    /**
     * 푸시 발송제한 종료 시간의 앞 두 자리(시)를 반환합니다.
     */
    public String getPushLimitEndHour() throws JSONException {
        // Expects at least two characters, e.g. "2230" gives hour "22" here and minute "30" from
        // getPushLimitEndMinute; a shorter value throws StringIndexOutOfBoundsException.
        return this.getPushLimitEndTime().substring(0, 2);
    }

    /**
     * 푸시 발송제한 종료 시간의 세 번째 자리부터(분)를 반환합니다.
     */
    public String getPushLimitEndMinute() throws JSONException {
        return this.getPushLimitEndTime().substring(2);
    }

    public String getPushLimitEndTime() throws JSONException {
        return this.getString(PushSettingKeys.getLockYnKey(accessor));
    }

    /**
     * 푸시 발송제한 시작 시간의 앞 두 자리(시)를 반환합니다.
     */
    public String getPushLimitStartHour() throws JSONException {
        return this.getPushLimitStartTime().substring(0, 2);
    }

    /**
     * 푸시 발송제한 시작 시간의 세 번째 자리부터(분)를 반환합니다.
     */
    public String getPushLimitStartMinute() throws JSONException {
        return this.getPushLimitStartTime().substring(2);
    }

    public String getPushLimitYn() throws JSONException {
        return this.getString(PushSettingKeys.getPushAprNotiValue(accessor));
    }

    public String getBioAuthYn() throws JSONException {
        return this.getString(PushSettingKeys.getLockYnName(accessor));
    }

    public String getBranchCode() throws JSONException {
        return this.getString(PushSettingKeys.getLockYnValue2(accessor));
    }

    public boolean isPushAprNoti() throws JSONException {
        // Upper-casing first makes the comparison ignore the case of the stored value.
        return AppFileUtils.decodeString("").equals(this.getPushAprNotiYn().toUpperCase());
    }

    public boolean isPushLimit() throws JSONException {
        return AppFileUtils.decodeString("").equals(this.getPushLimitYn().toUpperCase());
    }

    public boolean isBioAuth() throws JSONException {
        return AppFileUtils.decodeString("").equals(this.getBioAuthYn().toUpperCase());
    }

    public boolean isCashPayment() throws JSONException {
        return CodeTable.decodeString("").equals(this.getBranchCode().toUpperCase());
    }

    public boolean isPushReg() throws JSONException {
        return CodeTable.decodeString("").equals(this.getPushRegYn().toUpperCase());
    }

    public boolean isLock() throws JSONException {
        return CodeTable.decodeString("").equals(this.getLockYn().toUpperCase());
    }

}
