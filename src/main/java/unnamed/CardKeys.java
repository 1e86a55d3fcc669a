/*
 * Holds the request field names QR_CODE and CARD_NO for a SendMessageTx and exposes them through
 * static getters that take the instance.
 */
package unnamed;

public class CardKeys {
    private String qrCodeKey;

    private String cardNoKey;

    public final SendMessageTx helper;

    private CardKeys(SendMessageTx sendMessageTx) {
        this.helper = sendMessageTx;
        this.qrCodeKey = "QR_CODE";
        this.cardNoKey = "CARD_NO";
    }

    /**
     * The marker argument is ignored; this simply delegates to the private constructor.
     */
    public CardKeys(SendMessageTx sendMessageTx, CardKeysMarker marker) {
        this(sendMessageTx);
    }

    public static String getCardNoKey(CardKeys cardKeys) {
        return cardKeys.cardNoKey;
    }

    public static String getQrCodeKey(CardKeys cardKeys) {
        return cardKeys.qrCodeKey;
    }
}
