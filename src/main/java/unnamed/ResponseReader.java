/*
 * decode returns its argument cast to String; null passes through, and other types throw
 * ClassCastException.
 */
package unnamed;

public class ResponseReader {
    public static String decode(Object encoded) {
        return (String) encoded;
    }
}
