/*
 * Preference key names for member data: badge count, three main-screen notice keys, corporate and
 * push registration flags, member name, organization name and user type, plus an empty key.
 */
package unnamed;

public class MemberPrefKeys {
    public static final String badgeCountKey = "KEY_MEM_PREF_BADGE_CNT";
    
    public static final String corpNotiKey = "KEY_MEM_PREF_MAIN_COPR_NOTI";
    
    public static final String corpRegKey = "KEY_MEM_PREF_CORP_REG_YN";
    
    public static final String emptyKey = "";
    
    public static final String gfcdNotiKey = "KEY_MEM_PREF_MAIN_GFCD_NOTI";
    
    public static final String memberNameKey = "KEY_MEM_PREF_MEMB_NM";
    
    public static final String orgNameKey = "KEY_MEM_PREF_ORG_NM";
    
    public static final String privateNotiKey = "KEY_MEM_PREF_MAIN_PRVT_NOTI";
    
    public static final String pushRegKey = "KEY_MEM_PREF_PUSH_REG_YN";
    
    public static final String userTypeKey = "KEY_MEM_PREF_USER_TP";
}
