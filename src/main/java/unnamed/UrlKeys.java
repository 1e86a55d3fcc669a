/*
 * Holds the JSON field names for the URL entries of a received configuration record, one name per
 * service page, such as notices, customer service and QR check-in. The names are assigned in the
 * private constructor and exposed only through static getters that take the holder. Code outside
 * the class must use the public two-argument constructor, which just delegates to the private one.
 */
package unnamed;

public class UrlKeys {
    public final RecvTxMessage config;
    private UrlKeys( RecvTxMessage configMsg ){
        config = configMsg;
        // The site URL key is lower-case with a c_ prefix, unlike every other name here, so it
        // must be matched exactly as written.
        siteUrlKey = "c_site_url";
        notiUrlKey = "NOTI_URL";
        introUrlKey = "INTRO_URL";
        zeroCmplUrlKey = "ZERO_CMPL_URL";
        phoneCertUrlKey = "PHONE_CERT_URL";
        zeroApproveUrlKey = "ZERO_APPROVE_URL";
        zeroGiftAuthUrlKey = "ZERO_GIFT_AUTH_URL";
        zeroGiftBuyUrlKey = "ZERO_GIFT_BUY_URL";
        csUrlKey = "CS_URL";
        notiBoardUrlKey = "NOTI_BOARD_URL";
        smallBizGiftRecertUrlKey = "SMALL_BIZ_GIFT_RECERT_URL";
        qrCheckInUrlKey = "QR_CHECK_IN_URL";
        sleepUserVerifyUrlKey = "SLEEP_USER_VERIFY_URL";
        untactPayUrlKey = "UNTACT_PAY_URL";
    }

    // Constructor used by the owning message; the second argument is not used
    public UrlKeys( RecvTxMessage configMsg, UrlKeysAccess access ){
        this( configMsg );
    }
    
    /**
     * These fields are declared below the constructors and have no initializers, so the
     * constructor's assignments are their only values.
     */
    private String siteUrlKey ;
    private String notiUrlKey;
    private String introUrlKey;
    private String zeroCmplUrlKey;
    private String phoneCertUrlKey;
    private String zeroApproveUrlKey;
    private String zeroGiftAuthUrlKey;
    private String zeroGiftBuyUrlKey;
    private String csUrlKey;
    private String notiBoardUrlKey;
    private String smallBizGiftRecertUrlKey;
    private String qrCheckInUrlKey;
    private String sleepUserVerifyUrlKey;
    private String untactPayUrlKey;

    /**
     * Every getter is static and takes the holder explicitly; passing null throws a
     * NullPointerException.
     */
    public static String getZeroCmplUrlKey(UrlKeys keys) {
        return keys.zeroCmplUrlKey;
    }

    public static String getSiteUrlKey(UrlKeys keys) {
        return keys.siteUrlKey;
    }

    public static String getNotiUrlKey(UrlKeys keys) {
        return keys.notiUrlKey;
    }

    public static String getSmallBizGiftRecertUrlKey(UrlKeys keys) {
        return keys.smallBizGiftRecertUrlKey;
    }

    public static String getZeroApproveUrlKey(UrlKeys keys) {
        return keys.zeroApproveUrlKey;
    }

    public static String getCsUrlKey(UrlKeys keys) {
        return keys.csUrlKey;
    }

    public static String getZeroGiftBuyUrlKey(UrlKeys keys) {
        return keys.zeroGiftBuyUrlKey;
    }

    public static String getPhoneCertUrlKey(UrlKeys keys) {
        return keys.phoneCertUrlKey;
    }

    public static String getUntactPayUrlKey(UrlKeys keys) {
        return keys.untactPayUrlKey;
    }

    public static String getSleepUserVerifyUrlKey(UrlKeys keys) {
        return keys.sleepUserVerifyUrlKey;
    }

    public static String getNotiBoardUrlKey(UrlKeys keys) {
        return keys.notiBoardUrlKey;
    }

    public static String getIntroUrlKey(UrlKeys keys) {
        return keys.introUrlKey;
    }

    public static String getZeroGiftAuthUrlKey(UrlKeys keys) {
        return keys.zeroGiftAuthUrlKey;
    }

    public static String getQrCheckInUrlKey(UrlKeys keys) {
        return keys.qrCheckInUrlKey;
    }
}
