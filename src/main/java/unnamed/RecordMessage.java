/*
 * A simple response type that only adds a WrapperHolder key holder bound to itself.
 */
package unnamed;

public class RecordMessage extends SimpleResponse {
	
	private WrapperHolder keys = new WrapperHolder(this, null);
	
	public RecordMessage(Object message) throws Exception {
		super(message);
	}
}
