/*
 * Holds the field-name keys for an affiliate message: affiliate name, affiliate ID, representative
 * name and QR code. The affiliate ID, name and representative keys each have a companion value
 * field. Every field is fixed in the private constructor and read through static getters that take
 * the instance, so nothing can change the strings afterwards.
 */
package unnamed;

public class AffiliateKeys {

    private AffiliateKeys(AffiliateInfoMessage parent) {
        this.parent = parent;

        // Key fields hold literal names such as AFLT_NM, while the companion value fields are
        // initialised separately below.
        affiliateNm = "AFLT_NM";
        qrCode = "QR_CODE";
        affiliateIdValue = "";
        reprNm = "REPR_NM";
        reprNmValue = "";
        affiliateId = "AFLT_ID";
        affiliateNmValue = "";
 
    }

    /**
     * The access argument is not used; this only delegates to the private constructor.
     */
    public AffiliateKeys(AffiliateInfoMessage parent, AffiliateKeysAccess access) {
        this(parent);
    }

    public final AffiliateInfoMessage parent;

    private String affiliateNm;//AFLT_NM
    private String qrCode;
    private String affiliateIdValue;
    private String reprNm;//REPR_NM
    private String reprNmValue;
    private String affiliateId;//AFLT_ID
    private String affiliateNmValue;

    public static String getQrCode(AffiliateKeys keys) {
        return keys.qrCode;
    }

    public static String getAffiliateId(AffiliateKeys keys) {
        return keys.affiliateId;
    }

    public static String getAffiliateIdValue(AffiliateKeys keys) {
        return keys.affiliateIdValue;
    }

    public static String getReprNm(AffiliateKeys keys) {
        return keys.reprNm;
    }

    public static String getReprNmValue(AffiliateKeys keys) {
        return keys.reprNmValue;
    }

    public static String getAffiliateNm(AffiliateKeys keys) {
        return keys.affiliateNm;
    }

    public static String getAffiliateNmValue(AffiliateKeys keys) {
        return keys.affiliateNmValue;
    }
}
