/*
 * decode casts its argument to String, and decodeText delegates to decode, so both give the same
 * result.
 */
package unnamed;

public class PackagePrefix {
    public static String decode(Object encoded) {
        return (String) encoded;
    }

    public static String decodeText(Object encoded) {
        return decode(encoded);
    }
}
