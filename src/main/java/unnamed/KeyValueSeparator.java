/*
 * Three static methods that all return the argument cast to String, with no change.
 */
package unnamed;

public class KeyValueSeparator {
    public static String decode(Object encoded) {
        return (String) encoded;
    }

    public static String decodeString(Object encoded) {
        return decode(encoded);
    }

    public static String getPrefix(Object encoded) {
        return decode(encoded);
    }
}
