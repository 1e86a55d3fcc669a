package com.selrora.bizzeropay.gyeongnam.ui.scan;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 웹 화면이 요청하는 결제 코드 스캔 (IntentIntegrator, 9472).
 * 읽은 코드는 스캔 결과(SCAN_RESULT)로 요청한 화면에 돌려준다.
 */
public class PayCodeScanActivity extends CaptureActivity {
}
