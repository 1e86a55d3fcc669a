package unnamed;

public class TxHolder {
    public final ReceiveMessage owner;
    
    private TxHolder(ReceiveMessage $outer) {
        owner = $outer;
    }
    
    public TxHolder(ReceiveMessage $outer, TxHolderMarker marker) {
        this($outer);
    }
}
