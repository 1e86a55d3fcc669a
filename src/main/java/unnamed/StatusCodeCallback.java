package unnamed;

public class StatusCodeCallback implements ResultAction {
    /** 글로벌 애플리케이션 공통 객체 */
    public final AppCommon appCommon;

    /**
     * 생성자
     * @param appCommon 글로벌 애플리케이션 공통 객체
     */
    public StatusCodeCallback(AppCommon appCommon){
        this.appCommon = appCommon;
    }

    @Override
    public void execute() {
        AppCommon.onLoginStatus(this.appCommon, AppCommon.LGN_STATUS_CODE.CONFIRM, null);
    }
}
