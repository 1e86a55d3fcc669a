// Stand-in for com.raonsecure.mvaccine.crypto.X of the RaonSecure mVaccine SDK (no registry serves it):
// a string decoder that returns its argument unchanged.
package com.raonsecure.mvaccine.crypto;

public class X {
    public static String anyValidIdentifierName(Object encoded) {
        return (String) encoded;
    }
}
