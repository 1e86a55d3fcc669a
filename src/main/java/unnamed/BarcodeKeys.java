/*
 * Supplies the fixed field names that BarcodeMessage reads for its barcode and QR code values. The
 * names are set once in the private constructor.
 */
package unnamed;

public class BarcodeKeys {
	
	private String qrCodeKey;
	private String barCodeKey;
	
	public final BarcodeMessage message;
	
	private BarcodeKeys(BarcodeMessage message) {
		this.message = message;
		this.qrCodeKey = "QR_CODE";
		this.barCodeKey = "BAR_CODE";
	}
	
	/**
	 * The marker argument is ignored and may be null; it only selects this public constructor.
	 */
	public BarcodeKeys(BarcodeMessage message, BarcodeMarker marker) {
		this(message);
	}
	public static String getBarCodeKey(BarcodeKeys keys) {
		return keys.barCodeKey;
	}
	public static String getQrCodeKey(BarcodeKeys keys) {
		return keys.qrCodeKey;
	}
}
