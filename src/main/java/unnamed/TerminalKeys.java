/*
 * Holds one value string for a ConfigSendTx. It is set in the private constructor and read through
 * a static getter, and the access argument is unused.
 */
package unnamed;

public class TerminalKeys {

    private TerminalKeys(ConfigSendTx parent) {
        this.parent = parent;

        value = "";
    }

    public TerminalKeys(ConfigSendTx parent, TerminalKeysAccess access) {
        this(parent);
    }

    public final ConfigSendTx parent;

    private String value;

    public static String getValue(TerminalKeys keys) {
        return keys.value;
    }
}
