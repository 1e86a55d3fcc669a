/*
 * Holds the fixed QR code field name for a ZeroCodeRequest, read through the static getQrCodeKey.
 */
package unnamed;

public class QrCodeKeys {

	private String qrCodeKey;
	public final ZeroCodeRequest owner;

	private QrCodeKeys(ZeroCodeRequest zeroCodeRequest) {
		owner = zeroCodeRequest;
		qrCodeKey = "QR_CODE";
	}

	public QrCodeKeys(ZeroCodeRequest zeroCodeRequest, QrCodeKeysAccess access) {
		this(zeroCodeRequest);
	}

	public static String getQrCodeKey(QrCodeKeys qrCodeKeys) {
		return qrCodeKeys.qrCodeKey;
	}

}
