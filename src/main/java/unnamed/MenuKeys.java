package unnamed;

public class MenuKeys {
    private String mainTabMenuList;

    private String settingMenuList;

    private String payMenuList;

    public final ListRecvMessage owner;

    private MenuKeys(ListRecvMessage listRecvMessage) {
        this.owner = listRecvMessage;
        this.mainTabMenuList = "MAIN_TAB_MNU_LIST";
        this.settingMenuList = "SET_MNU_LIST";
        this.payMenuList = "PAY_MNU_LIST";
    }

    public MenuKeys(ListRecvMessage listRecvMessage, MenuKeysMarker marker) {
        this(listRecvMessage);
    }

    public static String getPayMenuList(MenuKeys menuKeys) {
        return menuKeys.payMenuList;
    }

    public static String getSettingMenuList(MenuKeys menuKeys) {
        return menuKeys.settingMenuList;
    }

    public static String getMainTabMenuList(MenuKeys menuKeys) {
        return menuKeys.mainTabMenuList;
    }
}
