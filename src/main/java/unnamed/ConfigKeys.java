/*
 * Holds the eighteen field names used to read configuration values from a TxResponseMessage:
 * version checks, update behaviour, store link, screen flag, crypt key, web URL info, menu lists
 * and banner lists. Each name is fixed in the private constructor and read through a static getter
 * that takes the instance. Callers therefore need a ConfigKeys object tied to its owner. Two of
 * the names, emptyKeyOne and emptyKeyTwo, are empty strings.
 */
package unnamed;

public class ConfigKeys {
    private String programVerKey;

    private String minimumVerKey;

    private String emptyKeyOne;

    private String actErrorMsgKey;

    private String updateCloseYnKey;

    private String updateActKey;

    private String appStoreUrlKey;

    private String screenYnKey;

    private String emptyKeyTwo;

    private String cryptKey;

    private String webUrlInfoKey;

    private String mainTabMenuListKey;

    private String setMenuListKey;

    private String payMenuListKey;

    private String bannerImgListKey;

    private String bannerGrpListKey;

    private String bannerImgNewListKey;

    private String bannerGrpNewListKey;

    /**
     * The response this key set was created for; nothing in this class reads it.
     */
    public final TxResponseMessage owner;

    /**
     * Every key is assigned here and stays unchanged afterwards, since the class has no setter.
     */
    private ConfigKeys(TxResponseMessage txResponseMessage) {
        this.owner = txResponseMessage;
        this.programVerKey = "C_PROGRAM_VER";
        this.minimumVerKey = "C_MINIMUM_VER";
        this.emptyKeyOne = "";
        this.actErrorMsgKey = "C_ACT_ERR_MSG";
        this.updateCloseYnKey = "C_UPDATE_CLOSE_YN";
        this.updateActKey = "C_UPDATE_ACT";
        this.appStoreUrlKey = "C_APPSTORE_URL";
        this.screenYnKey = "C_SCREEN_YN";
        this.emptyKeyTwo = "";
        this.cryptKey = "CRYP_KEY";
        this.webUrlInfoKey = "WEB_URL_INFO";
        this.mainTabMenuListKey = "MAIN_TAB_MNU_LIST";
        this.setMenuListKey = "SET_MNU_LIST";
        this.payMenuListKey = "PAY_MNU_LIST";
        this.bannerImgListKey = "BANNER_IMG_LIST";
        this.bannerGrpListKey = "BANNER_GRP_LIST";
        this.bannerImgNewListKey = "BANNER_IMG_NEW_LIST";
        this.bannerGrpNewListKey = "BANNER_GRP_NEW_LIST";
    }

    /**
     * Public entry point; the marker is not used and only selects this overload before delegating
     * to the private constructor.
     */
    public ConfigKeys(TxResponseMessage txResponseMessage, ConfigKeysMarker marker) {
        this(txResponseMessage);
    }

    public static String getUpdateActKey(ConfigKeys configKeys) {
        return configKeys.updateActKey;
    }

    public static String getUpdateCloseYnKey(ConfigKeys configKeys) {
        return configKeys.updateCloseYnKey;
    }

    public static String getPayMenuListKey(ConfigKeys configKeys) {
        return configKeys.payMenuListKey;
    }

    public static String getScreenYnKey(ConfigKeys configKeys) {
        return configKeys.screenYnKey;
    }

    public static String getActErrorMsgKey(ConfigKeys configKeys) {
        return configKeys.actErrorMsgKey;
    }

    public static String getAppStoreUrlKey(ConfigKeys configKeys) {
        return configKeys.appStoreUrlKey;
    }

    /**
     * BANNER_IMG_NEW_LIST and BANNER_GRP_NEW_LIST are field names distinct from BANNER_IMG_LIST
     * and BANNER_GRP_LIST, so callers must pick the getter that matches the list they read.
     */
    public static String getBannerImgNewListKey(ConfigKeys configKeys) {
        return configKeys.bannerImgNewListKey;
    }

    public static String getBannerGrpNewListKey(ConfigKeys configKeys) {
        return configKeys.bannerGrpNewListKey;
    }

    public static String getBannerGrpListKey(ConfigKeys configKeys) {
        return configKeys.bannerGrpListKey;
    }

    public static String getEmptyKeyTwo(ConfigKeys configKeys) {
        return configKeys.emptyKeyTwo;
    }

    public static String getWebUrlInfoKey(ConfigKeys configKeys) {
        return configKeys.webUrlInfoKey;
    }

    public static String getEmptyKeyOne(ConfigKeys configKeys) {
        return configKeys.emptyKeyOne;
    }

    public static String getMainTabMenuListKey(ConfigKeys configKeys) {
        return configKeys.mainTabMenuListKey;
    }

    public static String getMinimumVerKey(ConfigKeys configKeys) {
        return configKeys.minimumVerKey;
    }

    public static String getProgramVerKey(ConfigKeys configKeys) {
        return configKeys.programVerKey;
    }

    /**
     * Returns the CRYP_KEY field name, not a key value itself.
     */
    public static String getCryptKey(ConfigKeys configKeys) {
        return configKeys.cryptKey;
    }

    public static String getBannerImgListKey(ConfigKeys configKeys) {
        return configKeys.bannerImgListKey;
    }

    public static String getSetMenuListKey(ConfigKeys configKeys) {
        return configKeys.setMenuListKey;
    }
}
