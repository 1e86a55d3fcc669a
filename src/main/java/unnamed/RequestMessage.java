/*
 * ResponseValueCheck built from the given object, holding a RequestHolder that refers back.
 */
package unnamed;

public class RequestMessage extends ResponseValueCheck {

	private RequestHolder request = new RequestHolder(this, null);

	public RequestMessage(Object obj) throws Exception{
		super(obj);
	}
}
