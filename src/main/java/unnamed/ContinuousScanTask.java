package unnamed;

import android.os.Handler;

import com.journeyapps.barcodescanner.BarcodeResult;

public class ContinuousScanTask implements Runnable {
    public final BarcodeCaptureActivity owner;

    public ContinuousScanTask(BarcodeCaptureActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BarcodeCaptureActivity.getBarcodeView(owner).decodeContinuous(result -> this.onBarcodeScanned(result));
        BarcodeCaptureActivity.setScanningActive(owner, true);
    }

    private void onBarcodeScanned(BarcodeResult barcode) {
        new Handler().post(() -> deliverResult(barcode));
    }

    private void deliverResult(BarcodeResult result) {
        owner.returnResult(result);
    }
}
