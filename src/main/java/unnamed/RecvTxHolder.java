package unnamed;

public class RecvTxHolder {
    public final RecvMessageTx owner;
    
    private RecvTxHolder(RecvMessageTx $outer) {
        owner = $outer;
    }
    
    public RecvTxHolder(RecvMessageTx $outer, RecvTxHolderMarker marker) {
        this($outer);
    }
}
