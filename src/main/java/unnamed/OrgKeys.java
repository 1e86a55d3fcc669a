/*
 * Names the three JSON keys that OrgListMessage looks up, ORG_TP, ORG_NM and REC, which are set
 * once in the constructor.
 */
package unnamed;

public class OrgKeys {

    public static String getOrgType(OrgKeys keys) {
        return keys.orgType;
    }

    public static String getRecords(OrgKeys keys) {
        return keys.records;
    }

    public static String getOrgName(OrgKeys keys) {
        return keys.orgName;
    }

    private OrgKeys(OrgListMessage msg) {
        this.owner = msg;
        this.orgType = "ORG_TP";
        this.orgName = "ORG_NM";
        this.records = "REC";
    }

    /**
     * OrgListMessage passes null for the marker, which is never read.
     */
    public OrgKeys(OrgListMessage msg, OrgMarker marker) {
        this(msg);
    }

    public final OrgListMessage owner;

    private String orgType;

    private String orgName;

    private String records;
}
