/*
 * Returns its argument cast to String, with no change.
 */
package unnamed;

public class FlagTable {
    public static String decodeString(Object encoded) {
        return (String) encoded;
    }
}
