/*
 * Returns its argument cast to String, with no change.
 */
package unnamed;

public class LabelTable {
    public static String decodeString(Object encoded) {
        return (String) encoded;
    }
}
