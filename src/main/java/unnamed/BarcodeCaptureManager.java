/*
 * Runs the embedded scanner view in continuous mode: decode posts a ContinuousScanTask to this
 * object's handler, and returnResult sends every result to the listener without finishing the
 * screen. The static accessors give the task the barcode view and the scanning flag.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 화면 안의 바코드 스캐너를 관리한다 (액티비티가 아니라 CaptureManager).
 * 한 번 읽고 끝내지 않고 계속 읽으며, 읽은 결과는 화면을 닫지 않고 리스너에 전달한다.
 */
public class BarcodeCaptureManager extends CaptureManager {
    private final DecoratedBarcodeView barcodeView;
    private final BarcodeResultListener listener;
    /**
     * Bound to the looper of the constructing thread, so the manager must be built on a thread
     * that has a looper.
     */
    private final Handler handler = new Handler();
    /** 연속 스캔 중인지 */
    private boolean scanningActive = false;

    public BarcodeCaptureManager(Activity activity, DecoratedBarcodeView barcodeView, BarcodeResultListener listener) {
        super(activity, barcodeView);
        this.barcodeView = barcodeView;
        this.listener = listener;
    }

    /**
     * 연속 스캔을 시작한다.
     */
    @Override
    public void decode() {
        handler.post(new ContinuousScanTask(this));
    }

    /**
     * 읽은 결과를 리스너에 전달한다.
     */
    @Override
    public void returnResult(BarcodeResult rawResult) {
        listener.onBarcodeResult(rawResult);
    }

    public static DecoratedBarcodeView getBarcodeView(BarcodeCaptureManager capture) {
        return capture.barcodeView;
    }

    public static void setScanningActive(BarcodeCaptureManager capture, boolean active) {
        capture.scanningActive = active;
    }
}
