package unnamed;

/**
 * Binds a RecordMessage owner and nothing else; the tag argument is not read.
 */
public class WrapperHolder {

	public final RecordMessage owner;

	private WrapperHolder(RecordMessage recordMessage) {
		this.owner = recordMessage;
	}

	public WrapperHolder(RecordMessage recordMessage, WrapperTag wrapperTag) {
		this(recordMessage);
	}
}
