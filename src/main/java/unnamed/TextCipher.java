/*
 * C returns its argument cast to String; null passes through, and other types throw
 * ClassCastException.
 */
package unnamed;

public class TextCipher {
    public static String C(Object encoded) {
        return (String) encoded;
    }
}
