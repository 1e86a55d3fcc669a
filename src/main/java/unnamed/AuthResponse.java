package unnamed;

import org.json.JSONException;

/**
 * 응답 메시지를 담는 클래스입니다.
 */
public class AuthResponse extends ResponseValueCheck {

    private ResultKeys accessor;

    {
        accessor = new ResultKeys(this, null);
    }

    /**
     * 응답 메시지를 설정합니다.
     *
     * @param recvMessage JSON 형식의 응답 메시지 객체
     * @throws Exception 구문 분석 오류 발생 시
     */
    public AuthResponse(Object recvMessage) throws Exception {
        super(recvMessage);
    }

    public String getAuthCode() throws JSONException {
        return this.getString(ResultKeys.getSecondValue(accessor));
    }

    public String getAuthDate() throws JSONException {
        return this.getString(ResultKeys.getFirstValue(accessor));
    }
}
