package com.selrora.bizzeropay.gyeongnam.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.journeyapps.barcodescanner.Size;
import com.selrora.bizzeropay.gyeongnam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 카드 코드 스캔: 스캔 틀을 스캔 영역 크기로 맞추고 스캔을 시작하여, 읽은 코드를 돌려준다. */
@RunWith(RobolectricTestRunner.class)
public class CardCodeScanActivityTest {

    @Test
    public void framingRectFollowsTheScanAreaAndTheCodeIsReturned() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CardCodeScanActivity activity = Robolectric.buildActivity(CardCodeScanActivity.class).setup().get();

        View area = activity.findViewById(R.id.rl_scan_area);
        assertTrue(CardCodeScanActivity.isScannerStarted(activity));
        assertEquals(area.getWidth(), CardCodeScanActivity.getFrameWidth(activity));
        Size framing = CardCodeScanActivity.getScannerView(activity).getBarcodeView().getFramingRectSize();
        assertEquals(new Size(area.getWidth(), area.getHeight()), framing);

        PayCodeScanActivityTest.scan(CardCodeScanActivity.getScannerView(activity), "9410123412341234");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("9410123412341234", shadowOf(activity).getResultIntent().getStringExtra("EXTRA_SCAN_CODE_DATA"));
    }
}
