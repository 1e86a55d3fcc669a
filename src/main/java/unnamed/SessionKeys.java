package unnamed;

public class SessionKeys {
    /** 세션 구성을 위한 클래스 **/
    public final SessionConfigMessage configMessage;
    /** 시스템 설정 데이터 - 세션 시간 */
    private String sessionTimeKey;
    /** 시스템 설정 데이터 - 네트워크 타임아웃 */
    private String networkTimeoutKey;
    /** 시스템 설정 데이터 - 웹 URL */
    private String webUrlKey;
    /** 시스템 설정 데이터 - 빈 값 */
    private String emptyKey;
    /** 시스템 설정 데이터 - 공통 헤더 */
    private String commonHeadKey;
    /** 시스템 설정 데이터 - act 목록 */
    private String actListKey;
    /** 시스템 설정 데이터 - 크립토 키 */
    private String cryptoKey;
    /** 시스템 설정 데이터 - 로캘 */
    private String localeKey;
    /** 시스템 설정 데이터 - 백신 사이트 아이디 */
    private String vaccineSiteIdKey;
    /** 시스템 설정 데이터 - 백신 라이센스 */
    private String vaccineLicenseKey;
    /** 시스템 설정 데이터 - appiron 확인 여부 */
    private String checkAppIronKey;
    /** 시스템 설정 데이터 - 크립토 key */
    private String prefCryptoKey;

    /**
     * 생성자
     * @param configMessage 세션 구성을 위한 클래스
     */
    private SessionKeys(SessionConfigMessage configMessage) {
        this.configMessage = configMessage;
        this.sessionTimeKey = "c_session_time";
        this.networkTimeoutKey = "c_network_timeout";
        this.webUrlKey = "c_web_url";
        this.emptyKey = "";
        this.commonHeadKey = "c_common_head";
        this.actListKey = "c_act_list";
        this.cryptoKey = "c_crypto_key";
        this.localeKey = "c_locale";
        this.vaccineSiteIdKey = "vaccine_site_id";
        this.vaccineLicenseKey = "vaccine_license";
        this.checkAppIronKey = "is_check_appiron";
        this.prefCryptoKey = "c_pref_crypto_key";
    }

    public SessionKeys(SessionConfigMessage configMessage, SessionKeysMarker marker) {
        this(configMessage);
    }

    /**
     * 시스템 설정 데이터 - 크립토 key
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 크립토 key
     */
    public static String getPrefCryptoKey(SessionKeys keys) {
        return keys.prefCryptoKey;
    }

    /**
     * 시스템 설정 데이터 - 빈 값
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 빈 값
     */
    public static String getEmptyKey(SessionKeys keys) {
        return keys.emptyKey;
    }

    /**
     * 시스템 설정 데이터 - 로캘
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 로캘
     */
    public static String getLocale(SessionKeys keys) {
        return keys.localeKey;
    }

    /**
     * 시스템 설정 데이터 - 웹 URL
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 웹 URL
     */
    public static String getWebUrl(SessionKeys keys) {
        return keys.webUrlKey;
    }

    /**
     * 시스템 설정 데이터 - 크립토 key
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 크립토 key
     */
    public static String getCryptoKey(SessionKeys keys) {
        return keys.cryptoKey;
    }

    /**
     * 시스템 설정 데이터 - appiron 확인 여부
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - appiron 확인 여부
     */
    public static String getCheckAppIron(SessionKeys keys) {
        return keys.checkAppIronKey;
    }

    /**
     * 시스템 설정 데이터 - 세션 시간
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 세션 시간
     */
    public static String getSessionTime(SessionKeys keys) {
        return keys.sessionTimeKey;
    }

    /**
     * 시스템 설정 데이터 - 백신 사이트 아이디
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 백신 사이트 아이디
     */
    public static String getVaccineSiteId(SessionKeys keys) {
        return keys.vaccineSiteIdKey;
    }

    /**
     * 시스템 설정 데이터 - 공통 헤더
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 공통 헤더
     */
    public static String getCommonHead(SessionKeys keys) {
        return keys.commonHeadKey;
    }

    /**
     * 시스템 설정 데이터 - 네트워크 타임아웃
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 네트워크 타임아웃
     */
    public static String getNetworkTimeout(SessionKeys keys) {
        return keys.networkTimeoutKey;
    }

    /**
     * 시스템 설정 데이터 - act 목록
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - act 목록
     */
    public static String getActList(SessionKeys keys) {
        return keys.actListKey;
    }

    /**
     * 시스템 설정 데이터 - 백신 라이센스
     * @param keys 시스템 설정 데이터
     * @return 시스템 설정 데이터 - 백신 라이센스
     */
    public static String getVaccineLicense(SessionKeys keys) {
        return keys.vaccineLicenseKey;
    }

}
