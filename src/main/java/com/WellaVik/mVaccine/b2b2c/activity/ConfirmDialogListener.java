/*
 * On click, skips the failed update and calls startScan directly, so the scan uses the engine and
 * patterns already installed.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/**
 * 업데이트 오류(93)의 확인: 지금의 엔진으로 검사한다.
 */
final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final ScanActivityHandler handler;

    ConfirmDialogListener(ScanActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.startScan();
    }
}
