/*
 * Keeps a final reference to a RecvMessageTx; the marker constructor ignores its marker and
 * delegates.
 */
package unnamed;

public class RecvTxHolder {
    public final RecvMessageTx owner;
    
    private RecvTxHolder(RecvMessageTx owner) {
        this.owner = owner;
    }
    
    public RecvTxHolder(RecvMessageTx owner, RecvTxHolderMarker marker) {
        this(owner);
    }
}
