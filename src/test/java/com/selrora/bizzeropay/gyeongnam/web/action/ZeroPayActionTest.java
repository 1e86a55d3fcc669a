/*
 * Sends action codes 8000 and 8001 through the WebActivity's JavaScript bridge and checks the
 * for-result intents they start. Gift pay uses request code 10245 and carries the action data as a
 * JSON string extra; card scanning uses 9473. The card intent is then run in a real
 * CardCodeScanActivity, a code is scanned, and the scanner's result intent is fed back. The web
 * activity must then load the callback with the scanned code appended.
 */
package com.selrora.bizzeropay.gyeongnam.web.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.brilalin.jex.WebActionBridge;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pay.MobileGiftPayActivity;
import com.selrora.bizzeropay.gyeongnam.ui.scan.CardCodeScanActivity;
import com.selrora.bizzeropay.gyeongnam.ui.scan.PayCodeScanActivityTest;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.BridgeDefaults;

/** ZeroPayAction: 페이지가 모바일 상품권 결제(8000)와 카드 코드 스캔(8001)을 열고, 스캔한 코드가 페이지의 콜백으로 간다. */
@RunWith(RobolectricTestRunner.class)
public class ZeroPayActionTest {

    @Test
    public void pageOpensGiftPayAndCardScan() throws Exception {
        WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        WebActionBridge bridge = (WebActionBridge) shadowOf(webView).getJavascriptInterface(BridgeDefaults.DEFAULT_BRIDGE_NAME);

        // The bridge accepts this loose JSON with unquoted keys and single quotes; _action_uuid
        // becomes the callback used later.
        bridge.iWebAction("{_action_code: '8000', _action_uuid: 'fnGift', _action_data: {amt: '5000'}}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult gift = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MobileGiftPayActivity.class.getName(), gift.intent.getComponent().getClassName());
        assertEquals(10245, gift.requestCode);
        // The nested data is passed on written out again as compact JSON: {amt: '5000'} becomes
        // {"amt":"5000"}.
        assertEquals("{\"amt\":\"5000\"}", gift.intent.getStringExtra(""));

        bridge.iWebAction("{_action_code: '8001', _action_uuid: 'fnCard'}");
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult card = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(9473, card.requestCode);
        // The camera permission is granted before the scanner is set up.
        shadowOf(web.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CardCodeScanActivity scanner = Robolectric.buildActivity(CardCodeScanActivity.class, card.intent).setup().get();
        PayCodeScanActivityTest.scan(CardCodeScanActivity.getScannerView(scanner), "9410123412341234");

        // Delivers the scanner's result intent as the answer to the card intent, with RESULT_OK.
        shadowOf(web).receiveResult(card.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // fnCard followed by the scanned code 9410123412341234.
        assertEquals("fnCard9410123412341234", shadowOf(webView).getLastLoadedUrl());
    }
}
