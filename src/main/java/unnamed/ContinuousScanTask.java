/*
 * Starts continuous decoding on the owner's barcode view, marks the owner as scanning, and hands
 * each decoded result back to the owner.
 */
package unnamed;

import android.os.Handler;

import com.journeyapps.barcodescanner.BarcodeResult;

public class ContinuousScanTask implements Runnable {
    public final BarcodeCaptureManager owner;

    public ContinuousScanTask(BarcodeCaptureManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BarcodeCaptureManager.getBarcodeView(owner).decodeContinuous(result -> this.onBarcodeScanned(result));
        BarcodeCaptureManager.setScanningActive(owner, true);
    }

    private void onBarcodeScanned(BarcodeResult barcode) {
        // The Handler binds to the Looper of the thread running the callback, so the result
        // reaches returnResult on that thread.
        new Handler().post(() -> deliverResult(barcode));
    }

    private void deliverResult(BarcodeResult result) {
        owner.returnResult(result);
    }
}
