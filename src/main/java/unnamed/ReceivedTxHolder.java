/*
 * Keeps a final reference to a ReceivedTxMessage; the public constructor ignores its marker
 * argument and delegates.
 */
package unnamed;

public class ReceivedTxHolder {
    public final ReceivedTxMessage owner;
    
    private ReceivedTxHolder(ReceivedTxMessage owner) {
        this.owner = owner;
    }
    
    public ReceivedTxHolder(ReceivedTxMessage owner, ReceivedTxHolderMarker marker) {
        this(owner);
    }
}
