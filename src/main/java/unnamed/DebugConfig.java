/*
 * Global mutable debug switch, off until some code sets DEBUG to true.
 */
package unnamed;

/**
 * 디버그 설정: 켜면 웹 오류 메시지에 상세 내용을 붙이고 콘솔 로그를 남긴다.
 */
public class DebugConfig {
    public static boolean DEBUG = false;
}
