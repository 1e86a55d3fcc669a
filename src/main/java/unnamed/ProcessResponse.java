/*
 * Typed view over a response message, where each getter reads one string field under a key taken
 * from a BarcodeInfoKeys accessor built for this instance.
 */
package unnamed;

import org.json.JSONException;

/**
 * 응답 메시지를 담는 클래스입니다.
 */
public class ProcessResponse extends ResponseValueCheck {

    private BarcodeInfoKeys accessor;

    {
        accessor = new BarcodeInfoKeys(this, null);
    }

    /**
     * 응답 메시지를 설정합니다.
     *
     * @param recvMessage JSON 형식의 응답 메시지 객체
     * @throws Exception 구문 분석 오류 발생 시
     */
    public ProcessResponse(Object recvMessage) throws Exception {
        super(recvMessage);
    }

    public String getReasonCode() throws JSONException {
        // The key read is the one named by the accessor call on this line, whatever the getter
        // itself is called.
        return this.getString(BarcodeInfoKeys.getQrCodeValue(accessor));
    }

    public String getSubStatus() throws JSONException {
        return this.getString(BarcodeInfoKeys.getBarcodeValue(accessor));
    }

    public String getPayload() throws JSONException {
        return this.getString(BarcodeInfoKeys.getCurPriceKey(accessor));
    }

    public String getSignature() throws JSONException {
        return this.getString(BarcodeInfoKeys.getBarcodeKey(accessor));
    }

    public String getToken() throws JSONException {
        return this.getString(BarcodeInfoKeys.getValidTimeKey(accessor));
    }

    public String getNotice() throws JSONException {
        return this.getString(BarcodeInfoKeys.getQrCodeKey(accessor));
    }
}
