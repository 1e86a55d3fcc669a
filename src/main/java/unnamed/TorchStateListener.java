/*
 * Torch listener for a barcode view; it keeps a GiftPayViewHolder reference but does nothing when
 * the torch turns on or off.
 */
package unnamed;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class TorchStateListener implements DecoratedBarcodeView.TorchListener {
    public final GiftPayViewHolder scannerView;

    public TorchStateListener(GiftPayViewHolder scannerView) {
        this.scannerView = scannerView;
    }

    @Override
    public void onTorchOn() {
    }

    @Override
    public void onTorchOff() {
    }
}
