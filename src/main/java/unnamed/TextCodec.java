/*
 * decode casts its argument to String; null stays null, and a non-String throws
 * ClassCastException.
 */
package unnamed;

public class TextCodec {
    public static String decode(Object encoded) {
        return (String) encoded;
    }
}
