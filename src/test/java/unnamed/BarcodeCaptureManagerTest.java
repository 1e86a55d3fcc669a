/*
 * Puts a DecoratedBarcodeView in a plain Activity and wires a BarcodeCaptureManager with a
 * listener that collects scanned text. Decoding is started, then two codes are fed through
 * PayCodeScanActivityTest.scan; both must reach the listener in order, and the activity must not
 * finish.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.selrora.bizzeropay.gyeongnam.ui.scan.PayCodeScanActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** 화면 안 스캐너: 읽을 때마다 결과를 리스너에 넘기고, 화면은 닫지 않는다. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeCaptureManagerTest {

    @Test
    public void scansContinuouslyIntoTheListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DecoratedBarcodeView scanner = new DecoratedBarcodeView(activity);
        activity.setContentView(scanner);
        List<String> results = new ArrayList<>();
        BarcodeCaptureManager capture = new BarcodeCaptureManager(activity, scanner, (BarcodeResult result) -> results.add(result.getText()));

        // decode() must come before scanning; idling runs what it posts to the main looper.
        capture.decode();
        ShadowLooper.idleMainLooper();
        PayCodeScanActivityTest.scan(scanner, "CODE-1");
        PayCodeScanActivityTest.scan(scanner, "CODE-2");

        // Two results prove decoding continues after the first code.
        assertEquals(2, results.size());
        assertEquals("CODE-2", results.get(1));
        assertFalse(activity.isFinishing());
    }
}
