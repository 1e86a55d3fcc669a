package unnamed;

public class ReceivedTxHolder {
    public final ReceivedTxMessage owner;
    
    private ReceivedTxHolder(ReceivedTxMessage $outer) {
        owner = $outer;
    }
    
    public ReceivedTxHolder(ReceivedTxMessage $outer, ReceivedTxHolderMarker marker) {
        this($outer);
    }
}
