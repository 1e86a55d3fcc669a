package unnamed;

public class MemberCodeKeys {

    private MemberCodeKeys(SendMessage4 parent) {
        this.parent = parent;

        memberCd = "MEMB_CD";
    }

    public MemberCodeKeys(SendMessage4 parent, MemberCodeKeysAccess access) {
        this(parent);
    }

    public final SendMessage4 parent;

    private String memberCd;//MEMB_CD

    public static String getMemberCd(MemberCodeKeys keys) {
        return keys.memberCd;
    }
}
