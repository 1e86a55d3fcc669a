package unnamed;

public class MenuKeys {
    /** 전문 */
    public final AccountRecordMessage record;
    /** 메뉴 정보 키값 */
    private String menuInfoKey;
    /** 공통 헤더 키값 */
    private String commonHeadKey;

    /**
     * 생성자
     * @param record 전문
     */
    private MenuKeys(AccountRecordMessage record) {
        this.record = record;
        this.menuInfoKey = "c_menu_info";
        this.commonHeadKey = "c_common_head";
    }

    public MenuKeys(AccountRecordMessage record, MenuKeysMarker marker) {
        this(record);
    }

    /**
     * 공통 헤더 키값
     * @param keys 메뉴 정보 전문 키
     * @return 공통 헤더 키
     */
    public static String getCommonHeadKey(MenuKeys keys) {
        return keys.commonHeadKey;
    }

    /**
     * 메뉴 정보 키값
     * @param keys 메뉴 정보 전문 키
     * @return 메뉴 정보 키값
     */
    public static String getMenuInfoKey(MenuKeys keys) {
        return keys.menuInfoKey;
    }
}
