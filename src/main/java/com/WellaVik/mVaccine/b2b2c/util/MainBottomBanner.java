/*
 * Both methods return their argument unchanged, so null comes back as null and callers receive
 * exactly the string they passed.
 */
package com.WellaVik.mVaccine.b2b2c.util;

/**
 * mVaccine 숨김 문자열 복호화 (복호기가 없어 받은 문자열을 그대로 돌려준다)
 */
public final class MainBottomBanner {
    private MainBottomBanner() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
