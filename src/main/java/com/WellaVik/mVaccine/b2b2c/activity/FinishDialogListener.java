/*
 * On click, sets result 1000 on the handler's activity and finishes it without scanning.
 * ErrorDialogListener inherits this behaviour.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/**
 * 종료 안내(98)의 확인: 결과 1000 으로 끝낸다.
 */
class FinishDialogListener implements DialogInterface.OnClickListener {
    final ScanActivityHandler handler;

    FinishDialogListener(ScanActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.activity.setResult(1000);
        handler.activity.finish();
    }
}
