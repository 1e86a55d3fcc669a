package unnamed;

import com.brilalin.sws.network.tx.TxMessage;
import com.brilalin.sws.util.Convert;

import org.json.JSONException;

public class AmountRecvMessage extends TxMessage {
    /** 전문 키 */
    private AccountInfo info;

    /**
     * 응답 전문 생성자
     * @param msg 응답 전문
     * @throws Exception 전문 파싱시 예외
     */
    public AmountRecvMessage(Object msg) throws Exception {
        this.info = new AccountInfo(this, null);
        super.initRecvMessage(msg);
    }

    /**
     * 은행 정보 반환
     * @return 은행 정보
     * @throws JSONException json 처리간 예외
     */
    public String getBankName() throws JSONException {
        return this.getString(AccountInfo.getBankName(this.info));
    }

    /**
     * 키 데이터 반환
     * @return 키 데이터
     * @throws JSONException json 처리간 예외
     */
    public String getMemberKey() throws JSONException {
        return this.getString(AccountInfo.getMemberKey(this.info));
    }

    /**
     * 금액 문자열 반환
     * @return 금액 문자열
     * @throws JSONException json 처리간 예외
     */
    public String getMemberName() throws JSONException {
        return this.getString(AccountInfo.getMemberName(this.info));
    }

    /**
     * 계정 데이터 반환
     * @return 계정 데이터
     * @throws JSONException json 처리간 예외
     */
    public String getAccountKey() throws JSONException {
        return this.getString(AccountInfo.getAccountKey(this.info));
    }

    /**
     * 은행 코드 반환
     * @return 은행 코드
     * @throws JSONException json 처리간 예외
     */
    public String getBankKey() throws JSONException {
        return this.getString(AccountInfo.getBankKey(this.info));
    }

    /**
     * 값 반환
     * @return 값
     * @throws JSONException json 처리간 예외
     */
    public String getMemberValue() throws JSONException {
        return this.getString(AccountInfo.getMemberValue(this.info));
    }

    /**
     * 계좌 번호 반환
     * @return 계좌 번호
     * @throws JSONException json 처리간 예외
     */
    public String getAccountNo() throws JSONException {
        return this.getString(AccountInfo.getAccountNo(this.info));
    }

    /**
     * 금액 값 반환
     *
     * @return 금액 값, json 처리 예외 시 0
     * @throws JSONException	json 처리 간 예외
     */
    public double getAmountValue() throws JSONException {
        double dResult = 0.0d;
        try {
            dResult = Double.valueOf(Convert.strAmount.nonFormat(getMemberName()));
        } catch (JSONException e) {
            ErrorDialogs.printStackTraceIfDebug(e);
        }
        return dResult;
    }
}
