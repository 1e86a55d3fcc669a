package com.quarira.transkey.c;

/** 감춰진 문자열의 복호화 자리: 복호화하지 않고 받은 값을 그대로 돌려준다. */
public class i {
    public static String i(Object encoded) {
        return (String) encoded;
    }
}
