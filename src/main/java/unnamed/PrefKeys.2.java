package unnamed;

/**
 * 앱 사용시 트랜잭션 발생에 대한 핸드폰 인증 처리: PIN / FingerPrint(생체인증)
 * 해당 설정 상태 여부를 저장하기 위한 'SharedPreference'의 'Key'값 처리를 위한 클래스
 */
public class PrefKeys {
	//PIN 인증 사용 여부에 대한 'Key'값
	public static final String PIN_LOCK_KEY = "KEY_PREF_APP_CONF_PIN_LOCK_YN";
	//생체인증 사용 여부에 대한 'Key'값
	public static final String BIO_AUTH_KEY = "KEY_PREF_APP_CONF_BIO_AUTH_YN";
}
