package unnamed;

/**
 * AppCommon과 관련된 상태코드를 전달하기 위한 콜백 인터페이스
 */
public interface StatusListener {
	public void onStatus(AppCommon.LGN_STATUS_CODE code);
}
