package unnamed;

public class MemberInfo {
    /** 소속 객체 */
    public final PutFieldsMessage source;
    /** 회원 코드 키 명 */
    private String getMemberCodeKey;
    private String getMemberCode;
    private String getMemberName;

    private MemberInfo(PutFieldsMessage source) {
        this.source = source;
        getMemberCodeKey = "MEMB_CD";
        getMemberCode = "";
        getMemberName = "";
    }
}
