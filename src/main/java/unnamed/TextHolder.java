/*
 * Pairs a push limit response with three text fields that all start empty. Static getters read
 * them back. The public constructor is the only way in, and it delegates to the private one.
 */
package unnamed;

public class TextHolder {
    private String label;

    private String value;

    private String hint;

    public final PushLimitTimeResponse tx;

    private TextHolder(PushLimitTimeResponse recvAuthTx) {
        this.tx = recvAuthTx;
        this.label = "";
        this.value = "";
        this.hint = "";
    }

    /**
     * Returns the empty string unless the field is set some other way.
     */
    public static String getLabel(TextHolder textHolder) {
        return textHolder.label;
    }

    public static String getValue(TextHolder textHolder) {
        return textHolder.value;
    }

    public static String getHint(TextHolder textHolder) {
        return textHolder.hint;
    }

    /**
     * Takes the extra parameter only to pick this constructor, then delegates to the private one.
     */
    public TextHolder(PushLimitTimeResponse recvAuthTx, AuthAccess access) {
        this(recvAuthTx);
    }
}
