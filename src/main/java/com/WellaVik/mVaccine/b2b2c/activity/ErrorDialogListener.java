/*
 * Inherits FinishDialogListener's click handling unchanged, so confirming sets result 1000 and
 * finishes.
 */
package com.WellaVik.mVaccine.b2b2c.activity;

/**
 * 오류 안내(95)의 확인: 종료 안내와 같이 검사 없이 결과 1000 으로 끝낸다.
 */
final class ErrorDialogListener extends FinishDialogListener {

    ErrorDialogListener(ScanActivityHandler handler) {
        super(handler);
    }
}
