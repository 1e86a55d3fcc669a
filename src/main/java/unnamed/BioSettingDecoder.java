/*
 * Returns its argument cast to String; non-String input throws ClassCastException.
 */
package unnamed;

public class BioSettingDecoder {
    public static String C(Object encoded) {
        return (String) encoded;
    }
}
