/*
 * Holds two value strings for an AuthResponse. They are set in the private constructor and read by
 * static getters, and the public constructor ignores its access argument.
 */
package unnamed;

public class ResultKeys {

    private ResultKeys(AuthResponse parent) {
        this.parent = parent;

        firstValue = "";
        secondValue = "";
    }

    public ResultKeys(AuthResponse parent, ResultKeysAccess access) {
        this(parent);
    }

    public final AuthResponse parent;

    private String secondValue;
    private String firstValue;

    public static String getSecondValue(ResultKeys keys) {
        return keys.secondValue;
    }

    public static String getFirstValue(ResultKeys keys) {
        return keys.firstValue;
    }
}
