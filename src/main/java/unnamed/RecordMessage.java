package unnamed;

public class RecordMessage extends SimpleResponse {
	
	private RecordMessageKeys keys = new RecordMessageKeys(this, null);
	
	public RecordMessage(Object message) throws Exception {
		super(message);
	}
}
