/*
 * Supplies the single field name that NameSendMessage writes to, fixed in the private constructor.
 * The marker argument is ignored.
 */
package unnamed;

public class TxFieldKeys {
	
	private String key;
	
	public final NameSendMessage owner;
	
	private TxFieldKeys(NameSendMessage owner) {
		this.owner = owner;
		this.key = "";
	}
	
	public TxFieldKeys(NameSendMessage owner, TxFieldMarker marker) {
		this(owner);
	}
	public static String getFieldName(TxFieldKeys keys) {
		return keys.key;
	}
}
