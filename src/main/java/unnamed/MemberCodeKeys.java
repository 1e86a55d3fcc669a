/*
 * Holds the single member-code key name MEMB_CD for a MemberCodeMessage. It is set in the private
 * constructor and read through a static getter.
 */
package unnamed;

public class MemberCodeKeys {

    private MemberCodeKeys(MemberCodeMessage parent) {
        this.parent = parent;

        memberCd = "MEMB_CD";
    }

    public MemberCodeKeys(MemberCodeMessage parent, MemberCodeKeysAccess access) {
        this(parent);
    }

    public final MemberCodeMessage parent;

    private String memberCd;//MEMB_CD

    public static String getMemberCd(MemberCodeKeys keys) {
        return keys.memberCd;
    }
}
