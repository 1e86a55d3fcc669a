package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

/**
 * 응답 메시지를 담는 클래스입니다.
 */
public class BillingResponse extends TxMessage {

    private PushSettingKeys accessor;

    {
        accessor = new PushSettingKeys(this, null);
    }

    /**
     * 응답 메시지를 설정합니다.
     *
     * @param recvMessage JSON 형식의 응답 메시지 객체
     * @throws Exception 구문 분석 오류 발생 시
     */
    public BillingResponse(Object recvMessage) throws Exception {
        super.initRecvMessage(recvMessage);
    }

    public String getAmount() throws JSONException {
        return this.getString(PushSettingKeys.getLockYnValue(accessor));
    }

    public String getInstallment() throws JSONException {
        return this.getString(PushSettingKeys.getLockYn(accessor));
    }

    public String getAccountNo() throws JSONException {
        return this.getString(PushSettingKeys.getPushRegYn(accessor));
    }

    public String getMerchantNo() throws JSONException {
        return this.getString(PushSettingKeys.getPushAprNotiYn(accessor));
    }

    public String getTerminalNo() throws JSONException {
        return this.getString(PushSettingKeys.getPushRegValue(accessor));
    }


    /**
     * 날짜 원본 문자열의 앞 두 자리를 반환합니다.
     */
    public String getYearPrefix() throws JSONException {
        return this.getRawDate().substring(0, 2);
    }

    /**
     * 날짜 원본 문자열의 세 번째 자리부터를 반환합니다.
     */
    public String getYearSuffix() throws JSONException {
        return this.getRawDate().substring(2);
    }

    public String getRawDate() throws JSONException {
        return this.getString(PushSettingKeys.getLockYnKey(accessor));
    }

    /**
     * 총액 문자열의 앞 두 자리를 반환합니다.
     */
    public String getAmountPrefix() throws JSONException {
        return this.getAmount().substring(0, 2);
    }

    /**
     * 총액 문자열의 세 번째 자리부터를 반환합니다.
     */
    public String getAmountSuffix() throws JSONException {
        return this.getAmount().substring(2);
    }

    public String getCardType() throws JSONException {
        return this.getString(PushSettingKeys.getPushAprNotiValue(accessor));
    }

    public String getAmountText() throws JSONException {
        return this.getString(PushSettingKeys.getLockYnName(accessor));
    }

    public String getBranchCode() throws JSONException {
        return this.getString(PushSettingKeys.getLockYnValue2(accessor));
    }

    public boolean isOverseasPayment() throws JSONException {
        return AppFileUtils.decodeString("").equals(this.getMerchantNo().toUpperCase());
    }

    public boolean isCancelled() throws JSONException {
        return AppFileUtils.decodeString("").equals(this.getCardType().toUpperCase());
    }

    public boolean isCardPayment() throws JSONException {
        return AppFileUtils.decodeString("").equals(this.getAmountText().toUpperCase());
    }

    public boolean isCashPayment() throws JSONException {
        return CodeTable.decodeString("").equals(this.getBranchCode().toUpperCase());
    }

    public boolean isInstallmentPlan() throws JSONException {
        return CodeTable.decodeString("").equals(this.getAccountNo().toUpperCase());
    }

    public boolean isRefund() throws JSONException {
        return CodeTable.decodeString("").equals(this.getInstallment().toUpperCase());
    }

}
