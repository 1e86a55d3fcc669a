/*
 * decodeString casts its argument to String; null stays null, and a non-String throws
 * ClassCastException.
 */
package unnamed;

public class TextTable {
    public static String decodeString(Object encoded) {
        return (String) encoded;
    }
}
