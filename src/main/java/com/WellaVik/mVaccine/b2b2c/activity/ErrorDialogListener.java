package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/**
 * 오류 안내(95)의 확인: 검사 없이 결과 1000 으로 끝낸다.
 */
final class ErrorDialogListener implements DialogInterface.OnClickListener {
    final ScanActivityHandler handler;

    ErrorDialogListener(ScanActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.setResult(1000);
        handler.activity.finish();
    }
}
