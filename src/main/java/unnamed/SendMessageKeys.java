/*
 * Links this holder to a SendMessage; the marker argument is ignored.
 */
package unnamed;

public class SendMessageKeys {
	
	public final SendMessage owner;
	
	private SendMessageKeys(SendMessage owner) {
		this.owner = owner;
	}
	public SendMessageKeys(SendMessage owner, SendMessageMarker marker) {
		this(owner);
	}
	
}
