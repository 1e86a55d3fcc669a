package unnamed;

public class PushLimitTimeKeys {
    public final PushLimitTimeMessage owner;
    
    private String nameValue;
    
    private String codeValue;
    
    private String dataValue;
    
    private PushLimitTimeKeys(PushLimitTimeMessage $outer) {
        this.owner = $outer;
        this.nameValue = "";
        this.codeValue = "";
        this.dataValue = "";
    }
    
    public PushLimitTimeKeys(PushLimitTimeMessage $outer, PushLimitTimeKeysMarker marker) {
        this($outer);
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
