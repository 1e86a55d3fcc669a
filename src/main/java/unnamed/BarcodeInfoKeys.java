/*
 * Holds the response field names for QR code, barcode, current price and valid time, plus QR code
 * and barcode value fields. Each is read through a static getter that takes the instance.
 */
package unnamed;

public class BarcodeInfoKeys {

	private String qrCodeKey;
	private String barcodeKey;
	private String qrCodeValue;
	private String barcodeValue;
	private String curPriceKey;
	private String validTimeKey;
	public final ProcessResponse owner;
	/**
	 * The four key fields get fixed names here, and the two value fields start as empty strings.
	 */
	private BarcodeInfoKeys(ProcessResponse processResponse) {
		owner = processResponse;
		qrCodeKey = "QRCODE";
		barcodeKey = "BARCODE";
		qrCodeValue = "";
		barcodeValue = "";
		curPriceKey = "CUR_PRICE";
		validTimeKey = "VALID_TIME";
	}

	/**
	 * Public entry that forwards the owning response to the private constructor, which fills every
	 * field.
	 */
	public BarcodeInfoKeys(ProcessResponse processResponse, BarcodeInfoKeysAccess access) {
		this(processResponse);
	}

	public static String getQrCodeValue(BarcodeInfoKeys barcodeinfokeys) {
		return barcodeinfokeys.qrCodeValue;
	}

	public static String getBarcodeValue(BarcodeInfoKeys barcodeinfokeys) {
		return barcodeinfokeys.barcodeValue;
	}

	public static String getQrCodeKey(BarcodeInfoKeys barcodeinfokeys) {
		return barcodeinfokeys.qrCodeKey;
	}

	public static String getBarcodeKey(BarcodeInfoKeys barcodeinfokeys) {
		return barcodeinfokeys.barcodeKey;
	}

	public static String getCurPriceKey(BarcodeInfoKeys barcodeinfokeys) {
		return barcodeinfokeys.curPriceKey;
	}

	public static String getValidTimeKey(BarcodeInfoKeys barcodeinfokeys) {
		return barcodeinfokeys.validTimeKey;
	}

}
