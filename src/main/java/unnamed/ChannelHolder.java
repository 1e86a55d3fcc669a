/*
 * Keeps a final reference to a ReceiveMessage2; the marker constructor ignores its marker and
 * delegates.
 */
package unnamed;

public class ChannelHolder {
    public final ReceiveMessage2 owner;
    
    private ChannelHolder(ReceiveMessage2 owner) {
        this.owner = owner;
    }
    
    public ChannelHolder(ReceiveMessage2 owner, ChannelHolderMarker marker) {
        this(owner);
    }
}
