/*
 * Encrypts byte blocks with AES under a key that is fixed once, at construction.
 */
package com.quarira.transkey;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 보안키패드 입력값 암호화.
 * 입력 한 건마다 16바이트 블록 하나를 세션키(AES-128)로 암호화한다.
 */
public class TransKeyCipher {

    private final SecretKeySpec sessionKey;

    public TransKeyCipher(byte[] sessionKey) {
        this.sessionKey = new SecretKeySpec(sessionKey, "AES");
    }

    /**
     * Encrypts the first len bytes of pt. Without padding, len must be a multiple of 16, or
     * doFinal throws. A fresh Cipher is made on each call, so no state is carried between calls.
     */
    public byte[] encryptData(byte[] pt, int len) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, sessionKey);
        return cipher.doFinal(pt, 0, len);
    }
}
