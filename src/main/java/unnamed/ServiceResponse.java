/*
 * Response message exposing thirteen string getters, each reading the field named by one key from
 * a UrlConfig accessor built for this instance. The getter names and the accessor method names do
 * not match, so the key actually read is the one named on each return line. The message is parsed
 * in the constructor through the inherited initRecvMessage.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class ServiceResponse extends TxMessage {

    private UrlConfig accessor;

    {
        // Assigned after TxMessage's no-argument constructor and before the constructor body, so
        // accessor is ready before initRecvMessage runs.
        accessor = new UrlConfig(this, null);
    }

    public String getCode() throws JSONException {
        // Each getter delegates to the inherited getString with its accessor key and declares
        // JSONException.
        return this.getString(UrlConfig.getIntroUrl(accessor));
    }

    public String getDate() throws JSONException {
        return this.getString(UrlConfig.getMartUrl(accessor));
    }

    public String getTime() throws JSONException {
        return this.getString(UrlConfig.getZeroCGiftBuyUrl(accessor));
    }

    public String getTerminalId() throws JSONException {
        return this.getString(UrlConfig.getZeroApproveUrl(accessor));
    }

    public String getShopName() throws JSONException {
        return this.getString(UrlConfig.getFranUrl(accessor));
    }

    public String getBalance() throws JSONException {
        return this.getString(UrlConfig.getZeroGiftAuthUrl(accessor));
    }

    public String getTxType() throws JSONException {
        return this.getString(UrlConfig.getCustCenterUrl(accessor));
    }

    public String getReceiptNo() throws JSONException {
        return this.getString(UrlConfig.getZeroCmplUrl(accessor));
    }

    public String getRequestId() throws JSONException {
        return this.getString(UrlConfig.getAcctMngUrl(accessor));
    }

    public String getUserId() throws JSONException {
        return this.getString(UrlConfig.getPhoneCertUrl(accessor));
    }

    public String getResultMessage() throws JSONException {
        return this.getString(UrlConfig.getZeroCGiftAuthUrl(accessor));
    }

    public String getExtra() throws JSONException {
        return this.getString(UrlConfig.getZeroGiftBuyUrl(accessor));
    }

    public String getFooter() throws JSONException {
        return this.getString(UrlConfig.getNotiUrl(accessor));
    }

    /**
     * 응답 메시지를 설정합니다.
     *
     * @param recvMessage JSON 형식의 응답 메시지 객체
     * @throws Exception 구문 분석 오류 발생 시
     */
    public ServiceResponse(Object recvMessage) throws Exception {
        // Parsing errors propagate as Exception, so callers must handle a failed construction and
        // get no instance back.
        super.initRecvMessage(recvMessage);
    }
}
