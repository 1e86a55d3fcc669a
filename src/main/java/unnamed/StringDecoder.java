/*
 * decode casts its argument to String, and C delegates to decode, so both return the same value.
 */
package unnamed;

public class StringDecoder {
    public static String decode(Object encoded) {
        return (String) encoded;
    }

    public static String C(Object encoded) {
        return decode(encoded);
    }
}
