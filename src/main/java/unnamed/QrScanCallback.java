/*
 * Handles scanner results. Decoded QR text goes to GalleryHelper.processQrText, and a cancelled
 * scan shows an error dialog whose button only closes it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.R;
import com.google.zxing.Result;

/**
 * QR코드 스캔 후 콜백메서드!!!
 *
 */
public class QrScanCallback implements ScanResultListener {
	public final Activity activity;
	
    public QrScanCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Result rawResult) {
		String result = rawResult.getText();
		GalleryHelper.processQrText(result);
    }

	private static void dismissDialog(DialogInterface dialog, int which) {
		//error dialog closed
		dialog.dismiss();
	}

	@Override
    public void onCancel() {
        // The activity is needed both to host the dialog and to resolve the error string resource.
        ErrorDialogs.showMessageDialog(activity,
				activity.getString(R.string.error_msg_qr_code), (dialog, which) -> dismissDialog(dialog, which));
    }
}
