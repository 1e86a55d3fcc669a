/*
 * Shows a single-shot barcode scanner whose frame is sized from the on-screen scan area, and
 * returns the first decoded text to the screen that launched it. onCreate only registers a
 * ScanViewLayoutListener on the scan area, and that listener reads and writes the frame size and
 * starts scanning through the static accessors at the end of the class, so scanning never begins
 * in onCreate itself. startScanner either asks for the camera permission or starts decoding and
 * sets scannerStarted, which onResume checks before resuming the camera. The reply copies every
 * extra of the launching Intent, so the caller's callback id travels back with the scanned text.
 */
package com.selrora.bizzeropay.gyeongnam.ui.scan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

import unnamed.IntentExtras;
import unnamed.PermissionUtil;
import unnamed.PermissionRequestCodes;
import unnamed.ScanViewLayoutListener;

/**
 * 카드 코드 스캔.
 * 스캔 틀을 화면의 스캔 영역 크기에 맞춘 뒤(ScanViewLayoutListener) 스캔을 시작하고, 읽은 코드를 요청한 화면에 돌려준다.
 * 요청에 실려 온 값들(페이지 함수 등)을 붙이고, 웹 화면이 페이지 함수에 넘기는 EXTRA_WEB_CALLBACK_DATA 에도 코드를 싣는다.
 */
public class CardCodeScanActivity extends BaseActivity implements BarcodeCallback {

    private DecoratedBarcodeView scannerView;
    /**
     * Frame size in pixels, set and read only through the static accessors; it stays 0 until they
     * set it.
     */
    private int frameWidth;
    private int frameHeight;
    /** 스캔을 시작했는지 */
    private boolean scannerStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_code_scan);
        initTitleBar(R.id.comm_title_bar);

        scannerView = findViewById(R.id.zxing_barcode_scanner);
        RelativeLayout scanArea = findViewById(R.id.rl_scan_area);
        scanArea.getViewTreeObserver().addOnGlobalLayoutListener(new ScanViewLayoutListener(this, scanArea));
    }

    /**
     * 카메라 권한이 있으면 스캔을 시작한다. 없으면 권한을 요청한다.
     */
    private void startScanner() {
        // requestPermissions returning true means the CAMERA permission had to be requested, so
        // scanning waits until onRequestPermissionsResult calls this method again.
        if (PermissionUtil.requestPermissions(this, PermissionRequestCodes.requestCamera, Manifest.permission.CAMERA)) {
            return;
        }
        // decodeSingle delivers one result to barcodeResult, so one successful read ends the
        // screen. The flag is set only after resume, so onResume never resumes a camera that was
        // never started.
        scannerView.decodeSingle(this);
        scannerView.resume();
        scannerStarted = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here. When the camera is denied, the user
        // only sees a toast and the screen stays open without scanning.
        if (requestCode == PermissionRequestCodes.requestCamera) {
            if (PermissionUtil.findDeniedPermissions(this, permissions).isEmpty()) {
                startScanner();
            } else {
                Toast.makeText(this, String.format(getString(R.string.msg_err_option_permission), getString(R.string.camara)), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        Intent data = new Intent();
        // getExtras is null when the launcher attached no extras. Copying them first lets the two
        // scan keys below overwrite any caller value stored under the same name.
        if (getIntent().getExtras() != null) {
            data.putExtras(getIntent().getExtras());
        }
        data.putExtra(IntentExtras.SCAN_CODE_DATA, result.getText());
        // The same text also goes under WEB_CALLBACK_DATA, because WebFragment passes that key to
        // the page function named by the copied WEB_CALLBACK extra.
        data.putExtra(IntentExtras.WEB_CALLBACK_DATA, result.getText());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the first start, for example while the permission dialog is open, the camera
        // stays paused.
        if (scannerStarted) {
            scannerView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is paused on every pause, whether or not scanning was ever started.
        scannerView.pause();
    }

    // 스캔 영역 크기 리스너에서 사용하는 접근자

    public static void setFrameWidth(CardCodeScanActivity activity, int width) {
        activity.frameWidth = width;
    }

    public static void setFrameHeight(CardCodeScanActivity activity, int height) {
        activity.frameHeight = height;
    }

    public static int getFrameWidth(CardCodeScanActivity activity) {
        return activity.frameWidth;
    }

    public static int getFrameHeight(CardCodeScanActivity activity) {
        return activity.frameHeight;
    }

    public static DecoratedBarcodeView getScannerView(CardCodeScanActivity activity) {
        return activity.scannerView;
    }

    public static boolean isScannerStarted(CardCodeScanActivity activity) {
        return activity.scannerStarted;
    }

    public static void startScanner(CardCodeScanActivity activity) {
        // Entry point for the layout listener. It runs the same permission check as the private
        // method, so calling it twice before permission is granted asks twice.
        activity.startScanner();
    }
}
