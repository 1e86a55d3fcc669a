// Stand-in for com.secure.strings.codec.DialogHost of the string obfuscation tool (no registry serves it):
// a decoder that returns its argument unchanged.
package com.secure.strings.codec;

public class DialogHost {
    public static String decode(Object encoded) {
        return (String) encoded;
    }
}
