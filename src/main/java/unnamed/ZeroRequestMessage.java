package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

/**
 * ZERO_000007 tx 요청 전문
 *
 */
public class ZeroRequestMessage extends TxMessage{
    /** tx 코드 */
    public final static String ZERO_CODE = "ZERO_000007";
    /** 전문 키 */
    private AccountKeys keys;

    /**
     * tx 요청 전문 생성자
     *
     * @throws Exception 전문 생성 예외
     */
    public  ZeroRequestMessage() throws Exception {
        this.keys = new AccountKeys(this, null);
        super.initSendMessage();
    }

    /**
     * 첫번째 값 설정
     *
     * @param first 정보 1
     * @throws JSONException json 변환 처리 예외
     */
    public void setFirst(String first)
            throws JSONException {
        this.mSendMessage.put(AccountKeys.getFirst(this.keys), first);
    }

    /**
     * 두번째 값 설정
     *
     * @param second 정보 2
     * @throws JSONException json 변환 처리 예외
     */
    public void setSecond(String second)
            throws JSONException {
        this.mSendMessage.put(AccountKeys.getSecond(this.keys), second);
    }
}
