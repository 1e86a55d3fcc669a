/*
 * Attaches a label and a value to a ResponseMessageWithCodes parent, read through static getters.
 */
package unnamed;

public class SelectableItem {
    public final ResponseMessageWithCodes parent;
    private String label = "";
    private String value = "";

    /**
     * Ignores the second argument; label and value stay empty because nothing here assigns them
     * again.
     */
    public SelectableItem(ResponseMessageWithCodes parent, Object unused) {
        this.parent = parent;
    }

    public static String getLabel(SelectableItem keys) {
        return keys.label;
    }

    public static String getValue(SelectableItem keys) {
        return keys.value;
    }
}
