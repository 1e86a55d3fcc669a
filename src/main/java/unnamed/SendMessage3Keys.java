/*
 * Links this holder to a SendMessage3; the marker argument is ignored.
 */
package unnamed;

public class SendMessage3Keys {

	public final SendMessage3 owner;

	private SendMessage3Keys(SendMessage3 owner) {
		this.owner = owner;
	}
	public SendMessage3Keys(SendMessage3 owner, SendMessage3Marker marker) {
		this(owner);
	}

}
