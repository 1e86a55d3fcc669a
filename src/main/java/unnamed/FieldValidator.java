/*
 * Returns its argument cast to String without changing or checking it.
 */
package unnamed;

public class FieldValidator {
    public static String decodeXor(Object encoded) {
        return (String) encoded;
    }
}
