/*
 * Holds configuration key names for a ConfigResponse: push registration, approval notification and
 * screen lock. The literal names are PUSH_REG_YN, PUSH_APR_NOTI_YN and LOCK_YN, and the push keys
 * each have a value field. Every field is private, set once in the private constructor and exposed
 * only through static getters taking the instance. No code here can change these strings after
 * construction.
 */
package unnamed;

/**
 * push 및 lockYn 설정 키
 */
public class PushSettingKeys {

    private PushSettingKeys(ConfigResponse parent) {
        this.parent = parent;

        pushRegYn = "PUSH_REG_YN";
        pushRegValue = "";
        pushAprNotiYn = "PUSH_APR_NOTI_YN";
        pushAprNotiValue = "";

        // The lock group has four fields besides LOCK_YN itself: a key, a name and two values.
        // Each is read through its own getter.
        lockYnValue = "";
        lockYnKey = "";
        lockYn = "LOCK_YN";
        lockYnName = "";
        lockYnValue2 = "";

    }

    /**
     * The access argument is not used; this only delegates to the private constructor.
     */
    public PushSettingKeys(ConfigResponse parent, PushSettingKeysAccess access) {
        this(parent);
    }

    public final ConfigResponse parent;

    private String pushRegYn;//PUSH_REG_YN  푸시 등록 여부
    private String pushRegValue;
    private String pushAprNotiYn;//PUSH_APR_NOTI_YN 승인내용 알림 여부
    private String pushAprNotiValue;
    private String lockYnKey;
    private String lockYn;//LOCK_YN 화면 잠금 설정 여부
    private String lockYnName;
    private String lockYnValue;
    private String lockYnValue2;

    public static String getPushAprNotiYn(PushSettingKeys keys) {
        return keys.pushAprNotiYn;
    }

    public static String getLockYnName(PushSettingKeys keys) {
        return keys.lockYnName;
    }

    public static String getPushRegValue(PushSettingKeys keys) {
        return keys.pushRegValue;
    }

    public static String getPushRegYn(PushSettingKeys keys) {
        return keys.pushRegYn;
    }

    public static String getLockYnValue(PushSettingKeys keys) {
        return keys.lockYnValue;
    }

    public static String getLockYn(PushSettingKeys keys) {
        return keys.lockYn;
    }

    public static String getPushAprNotiValue(PushSettingKeys keys) {
        return keys.pushAprNotiValue;
    }

    public static String getLockYnValue2(PushSettingKeys keys) {
        return keys.lockYnValue2;
    }

    public static String getLockYnKey(PushSettingKeys keys) {
        return keys.lockYnKey;
    }
}
