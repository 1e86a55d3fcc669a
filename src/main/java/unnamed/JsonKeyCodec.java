/*
 * Returns its argument cast to String, with no change.
 */
package unnamed;

public class JsonKeyCodec {
    public static String decode(Object encoded) {
        return (String) encoded;
    }
}
