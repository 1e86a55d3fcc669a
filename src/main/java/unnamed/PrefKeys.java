/*
 * Shared-preference key names for the login user id, user UUID and notice id list, plus an empty
 * constant.
 */
package unnamed;

public class PrefKeys {
    public static final String LGN_USER_ID = "KEY_PREF_LGN_USER_ID";

    public static final String USER_UUID = "KEY_PREF_USER_UUID";

    public static final String NOTICE_ID_LIST = "KEY_PREF_NOTICE_ID_LIST";

    public static final String EMPTY = "";
}
