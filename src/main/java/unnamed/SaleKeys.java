/*
 * Holds the key names for a sale request: USER_NO, SALE_CHANNEL, QR_CODE and BAR_CODE, plus a
 * reserved field. All five are fixed in the private constructor and read through static getters
 * that take the instance.
 */
package unnamed;

public class SaleKeys {

    private SaleKeys(SaleRequestMessage parent) {
        this.parent = parent;

        userNo = "USER_NO";
        saleChannel = "SALE_CHANNEL";
        reserved = "";
        qrCode = "QR_CODE";
        barCode = "BAR_CODE";
    }

    /**
     * The access argument is not used; construction always runs through the private constructor.
     */
    public SaleKeys(SaleRequestMessage parent, SaleKeysAccess access) {
        this(parent);
    }

    public final SaleRequestMessage parent;

	private String userNo;//USER_NO
	private String saleChannel;//SALE_CHANNEL
	private String barCode;//BAR_CODE
	private String reserved;
	private String qrCode;//QR_CODE

    public static String getBarCode(SaleKeys keys) {
        return keys.barCode;
    }

    public static String getUserNo(SaleKeys keys) {
        return keys.userNo;
    }

    public static String getSaleChannel(SaleKeys keys) {
        return keys.saleChannel;
    }

    public static String getQrCode(SaleKeys keys) {
        return keys.qrCode;
    }

    public static String getReserved(SaleKeys keys) {
        return keys.reserved;
    }
}
