package unnamed;

public class ChannelHolder {
    public final ReceiveMessage2 owner;
    
    private ChannelHolder(ReceiveMessage2 $outer) {
        owner = $outer;
    }
    
    public ChannelHolder(ReceiveMessage2 $outer, ChannelHolderMarker marker) {
        this($outer);
    }
}
