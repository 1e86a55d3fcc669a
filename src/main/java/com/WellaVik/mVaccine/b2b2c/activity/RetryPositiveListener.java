/*
 * On click, calls startUpdate, which starts a fresh worker thread that checks for an update,
 * applies it if needed and then scans.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/**
 * 네트워크 오류(96)의 재시도: 업데이트를 다시 한다.
 */
final class RetryPositiveListener implements DialogInterface.OnClickListener {
    final ScanActivityHandler handler;

    RetryPositiveListener(ScanActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.startUpdate();
    }
}
