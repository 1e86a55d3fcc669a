/*
 * Holds two fixed key names, "CARD_NO" and "USE_TP", tied to a ZeroRequest owner and read through
 * static getters; the public constructor's tag is not read.
 */
package unnamed;

public class CardInfo {
	public final ZeroRequest owner;
	private String cardNo = "CARD_NO";
	private String useType = "USE_TP";

	private CardInfo(ZeroRequest zeroRequest) {
		this.owner = zeroRequest;
	}

	public CardInfo(ZeroRequest zeroRequest, CardInfoTag cardInfoTag) {
		this(zeroRequest);
	}

	public static String getCardNo(CardInfo cardInfo) {
		return cardInfo.cardNo;
	}

	public static String getUseType(CardInfo cardInfo) {
		return cardInfo.useType;
	}

}
