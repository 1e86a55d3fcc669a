// Stand-in for com.raonsecure.mvaccine.crypto.DebugTagStringCipher of the RaonSecure mVaccine SDK (no registry serves it):
// a string decoder that returns its argument unchanged.
package com.raonsecure.mvaccine.crypto;

public class DebugTagStringCipher {
    public static String decode(Object encoded) {
        return (String) encoded;
    }
}
