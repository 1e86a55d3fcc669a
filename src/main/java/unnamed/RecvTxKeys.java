/*
 * Links this holder to a RecvResultTx; the marker argument is ignored.
 */
package unnamed;

public class RecvTxKeys {
	
	public final RecvResultTx owner;
	
	private RecvTxKeys(RecvResultTx owner) {
		this.owner = owner;
	}
	
	
	public RecvTxKeys(RecvResultTx owner, RecvTxMarker marker) {
		this(owner);
	}
}
