/*
 * Pairs a CfgSendMessage with a name and a code, read through static getters.
 */
package unnamed;

public class OptionItem {
    public final CfgSendMessage source;

    private String getName;
    private String getCode;

    /**
     * Ignores the second argument; both strings start empty and this class never reassigns them.
     */
    public OptionItem(CfgSendMessage source, Object unused) {
        this.source = source;
        getName = "";
        getCode = "";
    }

    public static String getName(OptionItem keys) {
        return keys.getName;
    }

    public static String getCode(OptionItem keys) {
        return keys.getCode;
    }
}
