package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

// 세션 ID, 토큰, 보안 여부를 담는 송신 전문 클래스
public class SessionSendMessage extends TxMessage {

	// 송신 항목 키 인스턴스
	private SecurityInfo fields = new SecurityInfo(this, null);
	public static final String EMPTY_VALUE = "";

	public SessionSendMessage() throws Exception {
		super.initSendMessage();
	}
	// 세션 id 값 추가
	public void setSessionId(String value) {
			mSendMessage.put("C_SESSION_ID", value);
	}

	public void setSecurityYn(String value) {
		mSendMessage.put("C_SECURITY_YN", value);
	}

	public void setBlankField(String value) {
		mSendMessage.put(EMPTY_VALUE, value);
	}

	public void setToken(String value) {
		mSendMessage.put("C_TOKEN", value);
	}

	public void setSecurityFlag(boolean flag) {
		setSecurityYn(flag ? ErrorDialogs.xorDecode("") : PrefState.decodeText(""));
	}

}
