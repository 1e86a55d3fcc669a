/*
 * Keeps a final reference to a RequestMessage; the public constructor forwards to the private one.
 */
package unnamed;

public class RequestHolder {

	public final RequestMessage request;

	private RequestHolder(RequestMessage requestMessage) {
		request = requestMessage;
	}

	public RequestHolder(RequestMessage requestMessage, RequestHolderAccess access) {
		this(requestMessage);
	}
}
