/*
 * Starts the card-code scan screen with camera permission granted. It checks that the scanner has
 * started and that both the frame width and the barcode view's framing size match the measured
 * size of rl_scan_area.
 */
package com.selrora.bizzeropay.gyeongnam.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.journeyapps.barcodescanner.Size;
import com.selrora.bizzeropay.gyeongnam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 카드 코드 스캔: 스캔 틀을 스캔 영역 크기로 맞추고 스캔을 시작한다 (읽은 코드가 페이지로 가는 것은 ZeroPayActionTest). */
@RunWith(RobolectricTestRunner.class)
public class CardCodeScanActivityTest {

    @Test
    public void framingRectFollowsTheScanArea() throws Exception {
        // Permission is granted before setup, because the test expects the scanner to be running
        // once setup returns.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CardCodeScanActivity activity = Robolectric.buildActivity(CardCodeScanActivity.class).setup().get();

        View area = activity.findViewById(R.id.rl_scan_area);
        assertTrue(CardCodeScanActivity.isScannerStarted(activity));
        assertEquals(area.getWidth(), CardCodeScanActivity.getFrameWidth(activity));
        Size framing = CardCodeScanActivity.getScannerView(activity).getBarcodeView().getFramingRectSize();
        // Size compares width and height, so any framing that differs from the area's size fails.
        assertEquals(new Size(area.getWidth(), area.getHeight()), framing);
    }
}
