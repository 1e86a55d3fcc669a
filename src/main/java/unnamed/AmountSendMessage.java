package unnamed;

import com.brilalin.sws.util.Convert;

import org.json.JSONException;

// 금액 필드가 포함된 송신 전문 클래스
public class AmountSendMessage extends SendMessageTx {

	public static final String TX_CODE = "ZERO_000005";

	// 송신 항목 키를 관리하는 인스턴스
	private TokenKeys fields = new TokenKeys(this, null);

	// 금액을 반올림한 뒤 포맷을 제거한 값으로 설정
	public void putAmount(String amount) throws JSONException {
		amount = Convert.strAmount.nonFormat(Convert.strAmount.formatRoundHalfUp(amount));
		mSendMessage.put(TokenKeys.getValue(fields), amount);
	}

	public AmountSendMessage() throws Exception {
	}
}
