package unnamed;

/**
 * tx 전송/응답 전문 기본 설정
 *
 */
public class TxKeys {
    /** 전문 통신을 위한 헬퍼 클래스 */
    public final VolleyRequestHandler handler;

    /**
     * 생성자
     * @param handler 전문 통신을 위한 헬퍼 클래스
     */
    public TxKeys(VolleyRequestHandler handler){this.handler = handler;}

    /** tx 전문 공통 헤더 key */
    public static final String COMMON_HEAD = "COMMON_HEAD";

    /** json 전문 데이터 key */
    public static final String JSON_KEY = "_JSON_";
    /** 전문 응답 데이터 key */
    public static final String TRAN_RES_DATA = "_tran_res_data";
    /** tx 전문 메시지 key */
    public static final String MESSAGE = "MESSAGE";
    /** tx 전문 에러 key */
    public static final String ERROR = "ERROR";
    /** tx 전문 응답 코드 key */
    public static final String CODE = "CODE";
    /** tx 전문 응답 데이터 키 값 */
    public static final String RESP_DATA = "RESP_DATA";
    /** tx 전문 uuid */
    public static final String UUID = "UUID";
    /** 빈 문자열 */
    public static final String EMPTY_TEXT = "";
    /** 빈 문자열 */
    public static final String EMPTY_KEY = "";
}
