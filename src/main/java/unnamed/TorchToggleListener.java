/*
 * Torch listener for the pay screen's barcode view. Torch on and torch off events are both
 * received and ignored.
 */
package unnamed;

import com.selrora.bizzeropay.gyeongnam.ui.pay.PayActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class TorchToggleListener implements DecoratedBarcodeView.TorchListener {
	public final PayActivity activity;
	
	public TorchToggleListener(PayActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onTorchOn() {
		
	}
	
	@Override
	public void onTorchOff() {
		
	}
	
}
