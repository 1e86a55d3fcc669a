/*
 * Holds two mutable process-wide switches and maps a small set of notice codes to short toasts
 * shown with the given context.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.content.Context;
import android.widget.Toast;

import com.selrora.bizzeropay.gyeongnam.R;

/**
 * mVaccine 공용 설정과 알림
 */
public final class Global {
    /** 디버그 로그 출력 여부 */
    public static boolean debug = false;
    /** 루팅 앱 검출을 루팅으로 볼지 여부 (CommonUtil.checkRooting) */
    public static boolean checkRootProcess = false;

    private Global() {
    }

    /**
     * 코드에 맞는 알림을 띄운다.
     * 5: 검사 완료(악성코드 없음), 9: 라이선스 오류, 13: 서버 오류, 14: 네트워크 없음, 15: 업데이트 실패
     */
    public static void ToastMessage(Context context, int code) {
        int text;
        switch (code) {
            case 5:
                text = R.string.vaccine_toast_clean;
                break;
            case 9:
                text = R.string.vaccine_toast_license;
                break;
            case 13:
                text = R.string.vaccine_toast_server;
                break;
            case 14:
                text = R.string.vaccine_toast_network;
                break;
            case 15:
                text = R.string.vaccine_toast_update_failed;
                break;
            // Any other code, including 0 or a negative number, returns before a toast is built,
            // so nothing is shown.
            default:
                return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
