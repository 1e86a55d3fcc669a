package com.quarira.transkey;

public class RecycleUtils {

    private RecycleUtils() {
    }

    // 감춰진 문자열의 복호화 자리 (pass-through)
    public static String decodeString(String s) {
        return s;
    }
}
