/*
 * On click, calls startUpdate again, which reruns the update check on a new worker thread and
 * scans only if it succeeds.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/**
 * 재시도 안내(94)의 확인: 업데이트를 다시 한다.
 */
final class RetryDialogListener implements DialogInterface.OnClickListener {
    final ScanActivityHandler handler;

    RetryDialogListener(ScanActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.startUpdate();
    }
}
