/*
 * On click, posts message 99 to the shared handler, the same message the exit button of the
 * detected-app list sends.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

import android.content.DialogInterface;

/**
 * 검사 종료 안내(4)의 확인: 결과 1100 으로 끝낸다.
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
    final ScanActivityHandler handler;

    ExitDialogListener(ScanActivityHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.sendEmptyMessage(99);
    }
}
