package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class SimpleResponse extends TxMessage {

    private TitlePair accessor;

    {
        accessor = new TitlePair(this, null);
    }

    /**
     * 응답 메시지를 설정합니다.
     *
     * @param recvMessage JSON 형식의 응답 메시지 객체
     * @throws Exception 구문 분석 오류 발생 시
     */
    public SimpleResponse(Object recvMessage) throws Exception {
        super.initRecvMessage(recvMessage);
    }

    public String getResponseCode() throws JSONException {
        return this.getString(TitlePair.getTitle(accessor));
    }

    public String getResponseMessage() throws JSONException {
        return this.getString(TitlePair.getSubtitle(accessor));
    }
}
