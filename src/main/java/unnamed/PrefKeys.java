package unnamed;

public class PrefKeys {
    public static final String LGN_USER_ID = "KEY_PREF_LGN_USER_ID";

    public static final String USER_UUID = "KEY_PREF_USER_UUID";

    public static final String NOTICE_ID_LIST = "KEY_PREF_NOTICE_ID_LIST";

    public static final String EMPTY = "";

    // 앱 사용시 트랜잭션 발생에 대한 핸드폰 인증 처리(PIN / 생체인증) 설정 상태 여부의 'Key'값
    //PIN 인증 사용 여부에 대한 'Key'값
    public static final String PIN_LOCK_KEY = "KEY_PREF_APP_CONF_PIN_LOCK_YN";
    //생체인증 사용 여부에 대한 'Key'값
    public static final String BIO_AUTH_KEY = "KEY_PREF_APP_CONF_BIO_AUTH_YN";
}
