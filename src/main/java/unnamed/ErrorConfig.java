/*
 * Returns its argument cast to String, unchanged; non-String input throws ClassCastException.
 */
package unnamed;

public class ErrorConfig {
    public static String C(Object encoded) {
        return (String) encoded;
    }
}
