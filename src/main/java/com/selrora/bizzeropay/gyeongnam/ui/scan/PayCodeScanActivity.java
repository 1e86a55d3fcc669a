/*
 * Hosts the library scanner through BarcodeCaptureManager, which every lifecycle, permission and
 * key callback below drives, and answers the launching screen with one decoded code.
 * initializeFromIntent configures the capture from the launch Intent and any saved state before
 * decode starts listening. onBarcodeResult builds the reply from three sources: the launcher's
 * extras, the library's standard scan-result extras, and the code placed under WEB_CALLBACK_DATA
 * so the page callback receives it.
 */
package com.selrora.bizzeropay.gyeongnam.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.selrora.bizzeropay.gyeongnam.R;

import unnamed.BarcodeCaptureManager;
import unnamed.BarcodeResultListener;
import unnamed.IntentExtras;

/**
 * 웹 화면이 요청하는 결제 코드 스캔 (IntentIntegrator, 9472).
 * 읽은 코드는 스캔 결과(SCAN_RESULT)와 함께, 요청에 실려 온 값들(페이지 함수 등)을 그대로 붙여 요청한 화면에 돌려준다.
 * 웹 화면은 EXTRA_WEB_CALLBACK_DATA 를 페이지 함수에 넘기므로 읽은 코드를 거기에 싣는다.
 */
public class PayCodeScanActivity extends Activity implements BarcodeResultListener {

    private DecoratedBarcodeView barcodeScannerView;
    private BarcodeCaptureManager capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zxing_capture);
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);

        capture = new BarcodeCaptureManager(this, barcodeScannerView, this);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();
    }

    @Override
    public void onBarcodeResult(BarcodeResult result) {
        // A result that arrives after the screen has started finishing is dropped, so only the
        // first result is returned.
        if (isFinishing()) {
            return;
        }
        Intent data = new Intent();
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        // The extras of resultIntent are added after the caller's, so on a key clash the scan
        // values win. The null argument means no barcode image path is included.
        data.putExtras(CaptureManager.resultIntent(result, null));
        data.putExtra(IntentExtras.WEB_CALLBACK_DATA, result.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view handles are consumed. Everything else, including back, takes the
        // normal activity path.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
