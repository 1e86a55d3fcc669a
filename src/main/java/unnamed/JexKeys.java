package unnamed;

public class JexKeys {

	public static String empty = ""; // 빈 값
	public static String serviceIdKey = "KEY_JEX_SERVICE_ID"; // 서비스 아이디 키
	public static String callbackUuidKey = "KEY_JEX_CALLBACK_UUID"; // 콜백 uuid 키
	public static String urlParamKey = "KEY_JEX_URL_PARAM"; // 파라미터 키
	public static String serviceUrlKey = "KEY_JEX_SERVICE_URL"; // 서비스 url 키
	public static String callbackDataKey = "KEY_JEX_CALLBACK_DATA"; // 콜백 데이터 키
	public static String callbackCodeKey = "KEY_JEX_CALLBACK_CODE"; // 콜백 코드 키
}
