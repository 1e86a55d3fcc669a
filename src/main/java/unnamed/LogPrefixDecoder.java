/*
 * Both methods return the argument cast to String, with no change.
 */
package unnamed;

public class LogPrefixDecoder {
    public static String decode(Object encoded) {
        return (String) encoded;
    }

    public static String decodeString(Object encoded) {
        return decode(encoded);
    }
}
