/*
 * Sizes the barcode scanner's framing rectangle to its container once the container has been laid
 * out. On the first layout pass it stores the container's width and height in the scan activity.
 * It then applies the stored values to the scanner surface and starts scanning unless the scanner
 * is already running.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.scan.CardCodeScanActivity;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.Size;

public class ScanViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final CardCodeScanActivity activity;
    public final RelativeLayout layout;

    public ScanViewLayoutListener( CardCodeScanActivity owner, RelativeLayout group )
    {
        activity = owner;
        layout = group;
    }

    @Override
    public void onGlobalLayout()
    {
        CardCodeScanActivity.setFrameWidth( this.activity, layout.getWidth() );
        CardCodeScanActivity.setFrameHeight( this.activity, this.layout.getHeight() );
        // Unregistering here makes this a one-shot listener, so later layout passes do not resize
        // the frame or restart the sequence.
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener( this );
        ((BarcodeView)CardCodeScanActivity.getScannerView( this.activity ).findViewById( R.id.zxing_barcode_surface ))
                .setFramingRectSize( new Size(CardCodeScanActivity.getFrameWidth( this.activity ), CardCodeScanActivity.getFrameHeight( this.activity )) );
        if ( !CardCodeScanActivity.isScannerStarted( this.activity ) ) CardCodeScanActivity.startScanner( this.activity );
    }
}
