/*
 * On click, marks the countdown as stopped, dismisses the countdown dialog if it is still showing,
 * stops the scan and finishes with result 1000. The caller therefore sees the same code as for a
 * clean scan.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.view.View;

/**
 * 느린 검사 안내(카운트다운)의 건너뛰기: 검사를 멈추고 결과 1000 으로 끝낸다.
 */
final class SkipClickListener implements View.OnClickListener {
    final ScanActivityHandler handler;

    SkipClickListener(ScanActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        ScanActivity activity = handler.activity;
        activity.countdownStopped = true;
        if (activity.countdownDialog != null && activity.countdownDialog.isShowing()) {
            activity.countdownDialog.dismiss();
        }
        activity.scanManager.stop();
        activity.setResult(1000);
        activity.finish();
    }
}
