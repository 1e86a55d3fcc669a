/*
 * Holds one value string for an AmountSendMessage. It is set in the private constructor and read
 * through a static getter, and the access argument is unused.
 */
package unnamed;

public class TokenKeys {

    private TokenKeys(AmountSendMessage parent) {
        this.parent = parent;

        value = "";
    }

    public TokenKeys(AmountSendMessage parent, TokenKeysAccess access) {
        this(parent);
    }

    public final AmountSendMessage parent;

    private String value;

    public static String getValue(TokenKeys keys) {
        return keys.value;
    }
}
