package unnamed;

/**
 * 오류 로그와 오류 다이얼로그: ErrorDialogs 가 모두 가지고 있다 (같은 클래스의 다른 이름).
 */
public class ErrorLogger extends ErrorDialogs {
}
