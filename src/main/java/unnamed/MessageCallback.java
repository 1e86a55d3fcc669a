package unnamed;

/**
 * 수신 메시지 처리시 결과를 전달하기 위한 콜백 인터페이스
 */
public interface MessageCallback {
	public void onMessage(String message,String failDesc, String tranDesc);
	
	public void onResult(String rslt,boolean btp_recved,String message, String tran_desc);
	
	public void onFailure(String message);
	
	public void onEvent(String desc, String rsltString);
}
