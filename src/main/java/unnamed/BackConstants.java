package unnamed;

/**
 * 뒤로가기 관련 상수를 정의한 클래스입니다.
 */
public class BackConstants {

    /**
     * 뒤로가기 이벤트를 나타내는 문자열 상수입니다.<br>
     * 예: {@code "uf_back"}
     */
    public static final String BACK_EVENT = "uf_back";
}
