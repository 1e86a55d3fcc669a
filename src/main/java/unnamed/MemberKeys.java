/*
 * Holds the JSON key names that a LoginResponseMessage uses, one string per member field, such as
 * MEMB_CD or ZEROPAY_GIFT_JOIN_YN. The keys are set once in the private constructor. The owning
 * message reads them through static getters that take the instance explicitly. The public
 * two-argument constructor is the only way to create an instance from outside.
 */
package unnamed;

public class MemberKeys {

    /**
     * Each static getter returns the stored key string, for example "MEMB_CD", not a value taken
     * from a response. It takes the instance as a parameter instead of using this.
     */
    public static String getBlankKeyA(MemberKeys keys) {
        return keys.blankKeyA;
    }

    public static String getBlankKeyB(MemberKeys keys) {
        return keys.blankKeyB;
    }

    public static String getZeropayGiftJoinYn(MemberKeys keys) {
        return keys.zeropayGiftJoinYn;
    }

    public static String getBlankKeyC(MemberKeys keys) {
        return keys.blankKeyC;
    }

    public static String getMembNm(MemberKeys keys) {
        return keys.membNm;
    }

    public static String getCorpRegYn(MemberKeys keys) {
        return keys.corpRegYn;
    }

    public static String getCorp(MemberKeys keys) {
        return keys.corp;
    }

    public static String getPushRegYn(MemberKeys keys) {
        return keys.pushRegYn;
    }

    public static String getGyeongnamMain(MemberKeys keys) {
        return keys.gyeongnamMain;
    }

    public static String getBadgeCount(MemberKeys keys) {
        return keys.badgeCount;
    }

    public static String getOrgName(MemberKeys keys) {
        return keys.orgName;
    }

    public static String getUserType(MemberKeys keys) {
        return keys.userType;
    }

    public static String getMembCd(MemberKeys keys) {
        return keys.membCd;
    }

    public static String getLockYn(MemberKeys keys) {
        return keys.lockYn;
    }

    public static String getBlankKeyD(MemberKeys keys) {
        return keys.blankKeyD;
    }

    public static String getGiftInfo(MemberKeys keys) {
        return keys.giftInfo;
    }

    /**
     * No method in this class reassigns any key field after this constructor runs, so all
     * instances hold the same keys and differ only in owner.
     */
    private MemberKeys(LoginResponseMessage response) {
        this.owner = response;
        this.membCd = "MEMB_CD";
        this.membNm = "MEMB_NM";
        this.blankKeyA = "";
        this.corpRegYn = "CORP_REG_YN";
        this.lockYn = "LOCK_YN";
        this.pushRegYn = "PUSH_REG_YN";
        this.blankKeyD = "";
        this.badgeCount = "BADGE_CNT";
        this.userType = "USER_TP";
        this.orgName = "ORG_NM";
        this.corp = "CORP";
        this.blankKeyC = "";
        this.blankKeyB = "";
        this.zeropayGiftJoinYn = "ZEROPAY_GIFT_JOIN_YN";
        this.giftInfo = "GIFT_INFO";
        this.gyeongnamMain = "GYEONGNAM_MAIN";
    }

    /**
     * The marker argument is not read. It only selects this public constructor, so null is
     * accepted.
     */
    public MemberKeys(LoginResponseMessage response, MemberMarker marker) {
        this(response);
    }

    /**
     * A back-reference to the response these keys belong to. It is not read within this class.
     */
    public final LoginResponseMessage owner;

    private String membCd;

    private String membNm;

    private String blankKeyA;

    private String corpRegYn;

    private String lockYn;

    private String pushRegYn;

    private String blankKeyD;

    private String badgeCount;

    private String userType;

    private String orgName;

    private String corp;

    private String blankKeyC;

    private String blankKeyB;

    private String zeropayGiftJoinYn;

    private String giftInfo;

    private String gyeongnamMain;

}
