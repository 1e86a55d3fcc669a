/*
 * Holds three fixed key names for menu lists in a ListRecvMessage, read through static getters
 * that take the instance.
 */
package unnamed;

public class MenuListKeys {
    private String mainTabMenuList;

    private String settingMenuList;

    private String payMenuList;

    /**
     * The message these keys belong to; stored here but never read in this class.
     */
    public final ListRecvMessage owner;

    private MenuListKeys(ListRecvMessage listRecvMessage) {
        this.owner = listRecvMessage;
        this.mainTabMenuList = "MAIN_TAB_MNU_LIST";
        this.settingMenuList = "SET_MNU_LIST";
        this.payMenuList = "PAY_MNU_LIST";
    }

    /**
     * The marker argument is ignored, so callers may pass null.
     */
    public MenuListKeys(ListRecvMessage listRecvMessage, MenuKeysMarker marker) {
        this(listRecvMessage);
    }

    public static String getPayMenuList(MenuListKeys menuKeys) {
        return menuKeys.payMenuList;
    }

    public static String getSettingMenuList(MenuListKeys menuKeys) {
        return menuKeys.settingMenuList;
    }

    public static String getMainTabMenuList(MenuListKeys menuKeys) {
        return menuKeys.mainTabMenuList;
    }
}
