/*
 * On click, bypasses the update entirely and calls startScan, so the scan uses the engine and
 * patterns already on the device.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/**
 * 네트워크 오류(96)의 취소: 업데이트 없이 지금의 엔진으로 검사한다.
 */
final class RetryNegativeListener implements DialogInterface.OnClickListener {
    final ScanActivityHandler handler;

    RetryNegativeListener(ScanActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.startScan();
    }
}
