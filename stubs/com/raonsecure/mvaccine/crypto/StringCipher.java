/*
 * 대역(stand-in): RaonSecure mVaccine SDK 의 문자열 복호화 클래스 com.raonsecure.mvaccine.crypto.StringCipher.
 * 외부 SDK 로 어느 저장소에서도 받을 수 없다. 감춰진 문자열을 복호화하지 않고 받은 값을 그대로 돌려준다.
 */
package com.raonsecure.mvaccine.crypto;

public class StringCipher {
    public static String decode(Object encoded) {
        return (String) encoded;
    }
}
