/*
 * Holds two key strings tied to a ZeroRequestMessage. Both are set once in the private constructor
 * and read only through static getters that take the instance.
 */
package unnamed;

public class AccountKeys {

    private AccountKeys(ZeroRequestMessage parent) {
        this.parent = parent;

        first = "";
        second = "";

    }

    /**
     * The access argument is not used; construction always runs through the private constructor.
     */
    public AccountKeys(ZeroRequestMessage parent, AccountKeysAccess access) {
        this(parent);
    }

    public final ZeroRequestMessage parent;

    private String second;
    private String first;

    public static String getFirst(AccountKeys keys) {
        return keys.first;
    }

    public static String getSecond(AccountKeys keys) {
        return keys.second;
    }
}
