/*
 * Ties a TxResultMessage to the field names for menu type code, availability flag and availability
 * message. It also holds four value fields, and all seven are read through static getters that
 * take the instance.
 */
package unnamed;

public class MenuStatusKeys {

	private String menuCode;
	private String menuType;
	private String menuTypeKey;
	private String menuAvailable;
	private String menuAvailableKey;
	private String menuAvailableMsgKey;
	private String menuAvailableMsg;

	public final TxResultMessage source;
	/**
	 * The three key fields get fixed names; menu code, type, availability and message start as
	 * empty strings.
	 */
	private MenuStatusKeys(TxResultMessage txresultmessage) {
		source = txresultmessage;
		menuCode = "";
		menuType = "";
		menuTypeKey = "MNU_TYPE_CODE";
		menuAvailable = "";
		menuAvailableKey = "MNU_AVAILABLE_YN";
		menuAvailableMsgKey = "MNU_AVAILABLE_MSG";

		menuAvailableMsg = "";
	}

	/**
	 * Public constructor that forwards the message to the private one, which fills every field.
	 */
	public MenuStatusKeys(TxResultMessage txresultmessage, MenuStatusKeysAccess access) {
		this(txresultmessage);
	}

	public static String getMenuAvailableMsgKey(MenuStatusKeys menustatuskeys) {
		return menustatuskeys.menuAvailableMsgKey;
	}

	public static String getMenuType(MenuStatusKeys menustatuskeys) {
		return menustatuskeys.menuType;
	}

	public static String getMenuAvailableKey(MenuStatusKeys menustatuskeys) {
		return menustatuskeys.menuAvailableKey;
	}

	public static String getMenuAvailable(MenuStatusKeys menustatuskeys) {
		return menustatuskeys.menuAvailable;
	}

	public static String getMenuAvailableMsg(MenuStatusKeys menustatuskeys) {
		return menustatuskeys.menuAvailableMsg;
	}

	public static String getMenuCode(MenuStatusKeys menustatuskeys) {
		return menustatuskeys.menuCode;
	}

	public static String getMenuTypeKey(MenuStatusKeys menustatuskeys) {
		return menustatuskeys.menuTypeKey;
	}

}
