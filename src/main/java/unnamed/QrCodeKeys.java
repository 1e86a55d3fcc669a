package unnamed;

public class QrCodeKeys {

	private String qrCodeKey;
	public final ZeroCodeRequest owner;

	private QrCodeKeys(ZeroCodeRequest masterinfolistrequestcallback) {
		owner = masterinfolistrequestcallback;
		qrCodeKey = "QR_CODE";
	}

	public QrCodeKeys(ZeroCodeRequest masterinfolistrequestcallback, QrCodeKeysAccess access) {
		this(masterinfolistrequestcallback);
	}

	public static String getQrCodeKey(QrCodeKeys qrCodeKeys) {
		return qrCodeKeys.qrCodeKey;
	}

}
