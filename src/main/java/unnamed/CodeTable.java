/*
 * Returns its argument cast to String; anything else throws ClassCastException.
 */
package unnamed;

public class CodeTable {
    public static String decodeString(Object encoded) {
        return (String) encoded;
    }
}
