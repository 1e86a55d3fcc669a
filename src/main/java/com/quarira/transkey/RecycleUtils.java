/*
 * decodeString returns its argument unchanged; the private constructor leaves only static use.
 */
package com.quarira.transkey;

public class RecycleUtils {

    private RecycleUtils() {
    }

    public static String decodeString(String s) {
        return s;
    }
}
