/*
 * Response message whose six getters each read a string field under a key supplied by a
 * CardInfoKeys accessor created for each instance.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

/**
 * 응답 메시지를 담는 클래스입니다.
 */
public class ResultMessage extends TxMessage {

    private CardInfoKeys accessor;

    {
        // Runs after TxMessage's no-argument constructor and before initRecvMessage, so accessor
        // is ready once the constructor body parses the message.
        accessor = new CardInfoKeys(this, null);
    }

    public String getAmount() throws JSONException {
        return getString(CardInfoKeys.getCardNo(accessor));
    }

    public String getApprovalNo() throws JSONException {
        return getString(CardInfoKeys.getCardNoKey(accessor));
    }

    public String getMerchantName() throws JSONException {
        return getString(CardInfoKeys.getCardType(accessor));
    }

    public String getCardNo() throws JSONException {
        return getString(CardInfoKeys.getCardName(accessor));
    }

    public String getStatus() throws JSONException {
        return getString(CardInfoKeys.getCardImage(accessor));
    }

    public String getMessage() throws JSONException {
        return getString(CardInfoKeys.getCardStatus(accessor));
    }

    /**
     * 응답 메시지를 설정합니다.
     *
     * @param recvMessage JSON 형식의 응답 메시지 객체
     * @throws Exception 구문 분석 오류 발생 시
     */
    public ResultMessage(Object recvMessage) throws Exception {
        // Parsing goes through the inherited initRecvMessage, and any exception it throws reaches
        // the caller, so no partly built instance is returned.
        super.initRecvMessage(recvMessage);
    }
}
