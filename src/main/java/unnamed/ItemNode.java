/*
 * Builds a tree node from the current row of a ListResponse cursor. The constructor copies that
 * row's fields, and loadChildren rewinds the cursor and adds one child per row until the end
 * marker. Children are built with the constructor only, so their own children list stays null
 * unless loadChildren is called on them.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemNode {
	private String code;
	private String type;
	private String name;
	private String value;
	private String label;
	private String key;
	private JSONObject json;
	private boolean enabled;
	private ArrayList<ItemNode> children;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public ArrayList<ItemNode> getChildren() {
		return children;
	}
	public void setChildren(ArrayList<ItemNode> children) {
		this.children = children;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	/**
	 * Reads whatever row the cursor is on. A failure reading the JSON is logged and leaves json
	 * null, while failures in the other getters propagate to the caller.
	 */
	public ItemNode(ListResponse recvMessage) throws JSONException{
		setName(recvMessage.getEmptyKeyA());
		setType(recvMessage.getEmptyKeyB());
		setLabel(recvMessage.getEmptyKeyC());
		setValue(recvMessage.getEmptyKeyD());
		setEnabled(recvMessage.isAvailableService());
		setKey(recvMessage.getAvailableActKey());
		String code = recvMessage.getEmptyKeyE();
		setCode(code);
		try {
			setJson(recvMessage.getJson());
		} catch (Exception e) {
			ErrorLogger.printStackTraceIfDebug(e);
		}
	}
	public void loadChildren(ListResponse recvMessage) throws Exception{
		ItemNode item = null;

		// Replaces any previous list, so an empty response yields an empty list rather than null.
		children = new ArrayList<ItemNode>();

		// Rewinding first means the caller's cursor position is lost once this returns.
		recvMessage.moveFirst();

		while(true){

			if(recvMessage.isRecvEOR()){
				break;
			}

			item = new ItemNode(recvMessage);
			children.add(item);

			recvMessage.moveNext();
		}
	}
	public void setJson(JSONObject json) {
		this.json = json;
	}
	public JSONObject getJson() {
		return json;
	}

	/**
	 * The value is upper-cased before comparison, so the match ignores case; a null value throws
	 * NullPointerException.
	 */
	public boolean isTrue(){
		return (BiometricHelper.decodeString("").equals(getValue().toUpperCase()));
	}

	public boolean isAltValue(){
		return (FlagTable.decodeString("").equals(getValue().toUpperCase()));
	}

	// XOR로 감춰진 문자열을 복원합니다.
	public static String decodeString(Object obj) {
		// Characters are handled in pairs from the end, with the last XORed by 0x18 and the one
		// before it by 0x68. For a length of 3, indexes 2 and 0 use 0x18 and index 1 uses 0x68.
		String encoded = (String) obj;
		int length = encoded.length();
		char[] decoded = new char[length];

		for (int index = length - 1; index >= 0; index--) {
			decoded[index] = (char) (encoded.charAt(index) ^ 0x18);

			if (index - 1 >= 0) {
				decoded[index - 1] = (char) (encoded.charAt(index - 1) ^ 0x68);
				index--;
			} else {
				break;
			}
		}

		return new String(decoded);
	}
}
