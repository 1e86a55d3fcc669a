/*
 * Holds thirteen JSON key names for URLs in a ServiceResponse, such as INTRO_URL and ACCT_MNG_URL.
 * They are fixed in the private constructor and exposed through static getters that take the
 * instance. The getters return the key string itself, not a URL.
 */
package unnamed;

public class UrlConfig {
    /**
     * No method in this class reassigns these fields after construction, so every instance holds
     * identical keys and differs only in owner.
     */
    private UrlConfig(ServiceResponse response) {
        this.owner = response;
        this.introUrl = "INTRO_URL";
        this.notiUrl = "NOTI_URL";
        this.zeroCmplUrl = "ZERO_CMPL_URL";
        this.phoneCertUrl = "PHONE_CERT_URL";
        this.zeroApproveUrl = "ZERO_APPROVE_URL";
        this.zeroGiftAuthUrl = "ZERO_GIFT_AUTH_URL";
        this.zeroGiftBuyUrl = "ZERO_GIFT_BUY_URL";
        this.zeroCGiftAuthUrl = "ZERO_C_GIFT_AUTH_URL";
        this.zeroCGiftBuyUrl = "ZERO_C_GIFT_BUY_URL";
        this.martUrl = "MART_URL";
        this.franUrl = "FRAN_URL";
        this.custCenterUrl = "CUST_CENTER_URL";
        this.acctMngUrl = "ACCT_MNG_URL";
    }

    /**
     * The marker is not read; it only selects this public constructor, so null is accepted.
     */
    public UrlConfig(ServiceResponse response, UrlMarker marker) {
        this(response);
    }

    /**
     * Returns "ZERO_GIFT_AUTH_URL". The getters take the instance as a parameter instead of using
     * this.
     */
    public static String getZeroGiftAuthUrl(UrlConfig config) {
        return config.zeroGiftAuthUrl;
    }

    public static String getPhoneCertUrl(UrlConfig config) {
        return config.phoneCertUrl;
    }

    public static String getZeroCGiftAuthUrl(UrlConfig config) {
        return config.zeroCGiftAuthUrl;
    }

    public static String getFranUrl(UrlConfig config) {
        return config.franUrl;
    }

    public static String getNotiUrl(UrlConfig config) {
        return config.notiUrl;
    }

    public static String getAcctMngUrl(UrlConfig config) {
        return config.acctMngUrl;
    }

    public static String getZeroCGiftBuyUrl(UrlConfig config) {
        return config.zeroCGiftBuyUrl;
    }

    public static String getZeroGiftBuyUrl(UrlConfig config) {
        return config.zeroGiftBuyUrl;
    }

    public static String getIntroUrl(UrlConfig config) {
        return config.introUrl;
    }

    public static String getZeroCmplUrl(UrlConfig config) {
        return config.zeroCmplUrl;
    }

    public static String getZeroApproveUrl(UrlConfig config) {
        return config.zeroApproveUrl;
    }

    public static String getMartUrl(UrlConfig config) {
        return config.martUrl;
    }

    public static String getCustCenterUrl(UrlConfig config) {
        return config.custCenterUrl;
    }

    /**
     * A back-reference to the response these keys belong to. It is not read within this class.
     */
    public final ServiceResponse owner;

    private String introUrl;

    private String notiUrl;

    private String zeroCmplUrl;

    private String phoneCertUrl;

    private String zeroApproveUrl;

    private String zeroGiftAuthUrl;

    private String zeroGiftBuyUrl;

    private String zeroCGiftAuthUrl;

    private String zeroCGiftBuyUrl;

    private String martUrl;

    private String franUrl;

    private String custCenterUrl;

    private String acctMngUrl;

}
