/*
 * Pairs of codes and Korean user messages for undefined action codes, bad or undefined action
 * methods, service connection failure and action initialization errors. The fields are public
 * static and not final, so any code can replace them at runtime.
 */
package unnamed;

public class JexMessages {
    public static String undefinedActionCodeMsg = "정의되지 않은 Action Code 입니다.";

    public static String undefinedActionCodeCode = "JEXM0000001";

    public static String actionMethodFormatMsg = "Action Method 형식이 잘못되었습니다.";

    public static String actionMethodFormatCode = "JEXM1000002";

    public static String undefinedActionMethodMsg = "정의되지 않은 Action Method 입니다.";

    public static String undefinedActionMethodCode = "JEXM1000001";

    public static String serviceConnectErrorCode = "JEXM2000001";

    public static String serviceConnectErrorMsg = "일시적인 오류로 서비스 연결이 되지 않습니다.";

    public static String actionInitErrorMsg = "Action 초기화 중 오류가 발생하였습니다. 이미 정의되어 있는 Action Code 입니다.";

    public static String actionInitErrorCode = "JEXM1000003";
}
