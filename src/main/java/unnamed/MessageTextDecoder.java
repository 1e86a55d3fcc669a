/*
 * Returns its argument cast to String unchanged; null passes through, and any other type throws
 * ClassCastException.
 */
package unnamed;

public class MessageTextDecoder {
    public static String unscrambleText(Object encoded) {
        return (String) encoded;
    }
}
