/*
 * Gives a PutFieldsMessage a fixed member-code key name plus member code and name strings, read
 * through static getters.
 */
package unnamed;

public class MemberInfo {
    /** 소속 객체 */
    public final PutFieldsMessage source;
    /** 회원 코드 키 명 */
    private String getMemberCodeKey;
    private String getMemberCode;
    private String getMemberName;

    /**
     * Ignores the second argument. Nothing in this class changes the three strings afterward, so
     * the getters return "MEMB_CD" and two empty strings.
     */
    public MemberInfo(PutFieldsMessage source, Object unused) {
        this.source = source;
        getMemberCodeKey = "MEMB_CD";
        getMemberCode = "";
        getMemberName = "";
    }

    public static String getMemberCodeKey(MemberInfo keys) {
        return keys.getMemberCodeKey;
    }

    public static String getMemberCode(MemberInfo keys) {
        return keys.getMemberCode;
    }

    public static String getMemberName(MemberInfo keys) {
        return keys.getMemberName;
    }
}
