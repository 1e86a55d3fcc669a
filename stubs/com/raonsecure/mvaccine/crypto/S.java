// Stand-in for com.raonsecure.mvaccine.crypto.S of the RaonSecure mVaccine SDK (no registry serves it):
// a string decoder that returns its argument unchanged.
package com.raonsecure.mvaccine.crypto;

public class S {
    public static String anyValidIdentifierName(Object encoded) {
        return (String) encoded;
    }
}
