/*
 * Casts its argument to String; non-String input throws ClassCastException.
 */
package unnamed;

public class DecryptUtils {
    public static String decrypt(Object encoded) {
        return (String) encoded;
    }
}
