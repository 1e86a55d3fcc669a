/*
 * Keeps only a back reference to its CustomTxMessage; the public constructor ignores its marker
 * and delegates.
 */
package unnamed;

public class FieldHolder {
    public final CustomTxMessage owner;

    private FieldHolder(CustomTxMessage customTxMessage) {
        this.owner = customTxMessage;
    }

    public FieldHolder(CustomTxMessage customTxMessage, FieldHolderMarker marker) {
        this(customTxMessage);
    }
}
