/*
 * Holds the three key names that PushLimitTimeMessage uses when writing nameValue, codeValue and
 * dataValue. All three are set once in the private constructor and never reassigned in this class.
 * Readers go through static getters that take the instance, and owner keeps the message that
 * created it.
 */
package unnamed;

public class PushLimitTimeKeys {
    public final PushLimitTimeMessage owner;
    
    private String nameValue;
    
    private String codeValue;
    
    private String dataValue;
    
    private PushLimitTimeKeys(PushLimitTimeMessage owner) {
        this.owner = owner;
        this.nameValue = "";
        this.codeValue = "";
        this.dataValue = "";
    }
    
    /**
     * The marker argument is ignored; the only caller shown passes null.
     */
    public PushLimitTimeKeys(PushLimitTimeMessage owner, PushLimitTimeKeysMarker marker) {
        this(owner);
    }
    
    public static String getNameValue(PushLimitTimeKeys prefs) {
        return prefs.nameValue;
    }
    
    public static String getCodeValue(PushLimitTimeKeys prefs) {
        return prefs.codeValue;
    }
    
    public static String getDataValue(PushLimitTimeKeys prefs) {
        return prefs.dataValue;
    }
}
