/*
 * decode casts its argument to String, and both C and unscrambleText delegate to it, so all three
 * methods return the same value for the same input.
 */
package unnamed;

public class TextDecoder {
    public static String decode(Object encoded) {
        return (String) encoded;
    }

    public static String C(Object encoded) {
        return decode(encoded);
    }

    public static String unscrambleText(Object encoded) {
        return decode(encoded);
    }
}
