/*
 * Holds the push registration and approval-notification key names for a ConfigTx, PUSH_REG_YN and
 * PUSH_APR_NOTI_YN. Each key is paired with a value field. All four fields are fixed in the
 * private constructor and read through static getters that take the instance.
 */
package unnamed;

/**
 * push 설정 키
 */
public class PushKeys {

    private PushKeys(ConfigTx parent) {
        this.parent = parent;

        pushRegYn = "PUSH_REG_YN";
        pushRegValue = "";
        pushAprNotiYn = "PUSH_APR_NOTI_YN";
        pushAprNotiValue = "";
    }

    /**
     * The access argument is not used; construction always runs through the private constructor.
     */
    public PushKeys(ConfigTx parent, PushKeysAccess access) {
        this(parent);
    }

    public final ConfigTx parent;

    private String pushRegYn;//PUSH_REG_YN
    private String pushRegValue;
    private String pushAprNotiYn;//PUSH_APR_NOTI_YN
    private String pushAprNotiValue;

    public static String getPushAprNotiValue(PushKeys keys) {
        return keys.pushAprNotiValue;
    }

    public static String getPushRegValue(PushKeys keys) {
        return keys.pushRegValue;
    }

    public static String getPushAprNotiYn(PushKeys keys) {
        return keys.pushAprNotiYn;
    }

    public static String getPushRegYn(PushKeys keys) {
        return keys.pushRegYn;
    }
}
