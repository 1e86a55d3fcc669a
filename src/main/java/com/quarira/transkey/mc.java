/*
 * The static i returns its argument cast to String; null passes through, and any other type throws
 * ClassCastException.
 */
package com.quarira.transkey;

public class mc {
    public static String i(Object encoded) {
        return (String) encoded;
    }
}
