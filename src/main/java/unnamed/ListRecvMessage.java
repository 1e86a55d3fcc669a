package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

/**
 * 홈/메뉴 tx 응답 전문
 *
 */
public class ListRecvMessage extends TxMessage {
    /** 메뉴 리스트 전문 키 */
    private MenuListKeys keys;

    /**
     * 홈/메뉴 tx 응답 전문 생성자
     * @param msg 응답 전문
     * @throws Exception 전문 생성시 예외
     */
    public ListRecvMessage(Object msg) throws Exception {
        super.initRecvMessage(msg);
        this.keys = new MenuListKeys(this, null);
    }

    /**
     * 메뉴 리스트
     * @return 메뉴 리스트
     * @throws Exception 데이터 파싱간 예외
     */
    public ListResponse getMenuList() throws Exception{
        return new ListResponse(this.getArray(MenuListKeys.getSettingMenuList(this.keys)));
    }

    /**
     * 홈/메뉴 tx 응답 전문 그룹 아이템
     * @return 홈/메뉴 tx 응답 전문 그룹 아이템
     * @throws Exception 데이터 파싱간 예외
     */
    public ListResponse getMenuGroups() throws Exception{
        return new ListResponse(this.getArray(MenuListKeys.getMainTabMenuList(this.keys)));
    }

    /**
     * 홈/메뉴 tx 응답 전문 아이템 메뉴
     * @return 홈/메뉴 tx 응답 전문 아이템 메뉴
     * @throws Exception 데이터 파싱간 예외
     */
    public ListResponse getMenuItems() throws Exception{
        return new ListResponse(this.getArray(MenuListKeys.getPayMenuList(this.keys)));
    }

}
