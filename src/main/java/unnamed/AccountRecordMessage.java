/*
 * Wraps a received record message. The head record is parsed once when the object is built, while
 * getListRecord parses the menu section again on every call.
 */
package unnamed;

public class AccountRecordMessage extends BaseRecordMessage {
	private MenuKeys keys = new MenuKeys(this, null);
	
	/**
	 * Field initializers run after the superclass constructor, so the message given to super is
	 * already available when getRecord reads it here.
	 */
	private UpdateInfoMessage record = new UpdateInfoMessage(getRecord(MenuKeys.getCommonHeadKey(keys)));
	
	public AccountRecordMessage(Object message) throws Exception {
		super(message);
	}
	
	@Override
	public UpdateInfoMessage getRecordData() {
		return record;
	}
	
	public ListRecvMessage getListRecord() throws Exception {
		return new ListRecvMessage(getRecord(MenuKeys.getMenuInfoKey(keys)));
	}
}
