/*
 * Keeps a final reference to a ReceiveMessage; the marker constructor ignores its marker.
 */
package unnamed;

public class TxHolder {
    public final ReceiveMessage owner;
    
    private TxHolder(ReceiveMessage owner) {
        this.owner = owner;
    }
    
    public TxHolder(ReceiveMessage owner, TxHolderMarker marker) {
        this(owner);
    }
}
