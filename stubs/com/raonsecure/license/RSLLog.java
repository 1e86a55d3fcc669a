/*
 * 대역(stand-in): RaonSecure 라이선스 SDK 의 로그 클래스 com.raonsecure.license.RSLLog.
 * 외부 SDK 로 어느 저장소에서도 받을 수 없다. 로그 출력 여부 플래그만 들고 있다.
 */
package com.raonsecure.license;

public class RSLLog {
    private static boolean flag = false;

    public static void setFLAG(boolean value) {
        flag = value;
    }
}
