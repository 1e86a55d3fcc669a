package unnamed;

/**
 * 코드 값을 정의한 클래스입니다.
 */
public class StatusCodes2 {

    public static final String STATUS_1 = "1";

    public static final String STATUS_2 = "2";

    public static final String STATUS_3 = "3";
}
