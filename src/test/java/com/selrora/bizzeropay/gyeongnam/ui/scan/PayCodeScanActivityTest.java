/*
 * Follows a pay-code scan from a web screen to the page. The test builds the same IntentIntegrator
 * request the web screen makes and checks that it launches PayCodeScanActivity under 9472. It then
 * runs that screen, injects a decoded QR result, hands the scanner's result back to the web screen
 * and checks what the WebView loads. scan feeds a result straight to any scanner's callback.
 */
package com.selrora.bizzeropay.gyeongnam.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import unnamed.IntentExtras;

/** 웹 화면의 결제 코드 스캔: IntentIntegrator 가 PayCodeScanActivity 를 9472 로 열고, 읽은 코드가 웹 화면을 거쳐 페이지 함수로 간다. */
@RunWith(RobolectricTestRunner.class)
public class PayCodeScanActivityTest {

    /** 카메라가 읽은 것처럼 스캐너의 콜백에 결과를 준다. */
    public static void scan(DecoratedBarcodeView scanner, String text) throws Exception {
        // Drains pending main-looper work first, so the scanner's queued setup has run before its
        // callback is read by reflection from BarcodeView's private field.
        ShadowLooper.idleMainLooper();
        Field field = BarcodeView.class.getDeclaredField("callback");
        field.setAccessible(true);
        BarcodeCallback callback = (BarcodeCallback) field.get(scanner.getBarcodeView());
        // A Result with no raw bytes and no points, marked as QR, is enough for the callback,
        // which reads its text.
        callback.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        // Lets the screen finish and set its result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void webScanRequestReturnsTheReadCodeToThePage() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(IntentExtras.WEB_VIEW_URL, "http://localhost/web/pay");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, start).setup().get();
        // WebViewClient 와 같은 요청 (거기서 두 값의 이름은 감춰져 있다: 여기서는 웹 화면이 읽는 이름)
        IntentIntegrator integrator = new IntentIntegrator(web);
        integrator.setCaptureActivity(PayCodeScanActivity.class);
        integrator.setRequestCode(9472);
        // The callback name travels as an extra of the scan intent.
        integrator.addExtra(IntentExtras.WEB_CALLBACK, "fnScan");
        integrator.setBeepEnabled(false);
        integrator.initiateScan();

        ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(9472, request.requestCode);
        assertEquals(PayCodeScanActivity.class.getName(), request.intent.getComponent().getClassName());

        // Only create runs, which is enough to build the scanner view and its callback.
        PayCodeScanActivity scanner = Robolectric.buildActivity(PayCodeScanActivity.class, request.intent).create().get();
        scan(scanner.findViewById(R.id.zxing_barcode_scanner), "ZP-PAY-0001");
        assertTrue(scanner.isFinishing());
        ShadowActivity shadowScanner = shadowOf(scanner);
        assertEquals(Activity.RESULT_OK, shadowScanner.getResultCode());
        Intent data = shadowScanner.getResultIntent();
        // parseActivityResult reads the code out of the result data and gives back the raw text.
        assertEquals("ZP-PAY-0001", IntentIntegrator.parseActivityResult(Activity.RESULT_OK, data).getContents());

        shadowOf(web).receiveResult(request.intent, Activity.RESULT_OK, data);
        // The web screen joins the callback name and the code into the URL it loads, so "fnScan"
        // and "ZP-PAY-0001" give "fnScanZP-PAY-0001".
        assertEquals("fnScanZP-PAY-0001", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
