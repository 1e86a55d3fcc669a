/*
 * Ties a ResultMessage to the card number field name and five card value fields, each read through
 * a static getter taking the instance.
 */
package unnamed;

public class CardInfoKeys {
	private String cardNoKey;
	private String cardNo;
	private String cardType;
	private String cardImage;
	private String cardName;
	private String cardStatus;

	public final ResultMessage owner;
	/**
	 * Only cardNoKey receives a real field name; card number, type, name, image and status all
	 * start as empty strings.
	 */
	private CardInfoKeys(ResultMessage resultMessage) {
		owner = resultMessage;
		cardNo = "";
		cardNoKey = "CARD_NO";

		cardType = "";
		cardName = "";

		cardImage = "";
		cardStatus = "";
	}

	public CardInfoKeys(ResultMessage resultMessage, CardInfoKeysAccess access) {
		this(resultMessage);
	}

	public static String getCardNo(CardInfoKeys cardinfokeys) {
		return cardinfokeys.cardNo;
	}

	public static String getCardImage(CardInfoKeys cardinfokeys) {
		return cardinfokeys.cardImage;
	}

	public static String getCardType(CardInfoKeys cardinfokeys) {
		return cardinfokeys.cardType;
	}

	public static String getCardName(CardInfoKeys cardinfokeys) {
		return cardinfokeys.cardName;
	}

	public static String getCardStatus(CardInfoKeys cardinfokeys) {
		return cardinfokeys.cardStatus;
	}

	public static String getCardNoKey(CardInfoKeys cardinfokeys) {
		return cardinfokeys.cardNoKey;
	}

}
