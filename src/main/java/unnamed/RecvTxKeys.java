package unnamed;

public class RecvTxKeys {
	
	public final RecvTxMessage owner;
	
	private RecvTxKeys(RecvTxMessage owner) {
		this.owner = owner;
	}
	
	
	public RecvTxKeys(RecvTxMessage owner, RecvTxMarker marker) {
		this(owner);
	}
}
