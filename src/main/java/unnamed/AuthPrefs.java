package unnamed;

public class AuthPrefs {
    public final ConfigTxMessage2 owner;
    
    private String nameValue;
    
    private String codeValue;
    
    private String dataValue;
    
    private AuthPrefs(ConfigTxMessage2 $outer) {
        this.owner = $outer;
        this.nameValue = "";
        this.codeValue = "";
        this.dataValue = "";
    }
    
    public AuthPrefs(ConfigTxMessage2 $outer, AuthPrefsMarker marker) {
        this($outer);
    }
    
    public static String getNameValue(AuthPrefs prefs) {
        return prefs.nameValue;
    }
    
    public static String getCodeValue(AuthPrefs prefs) {
        return prefs.codeValue;
    }
    
    public static String getDataValue(AuthPrefs prefs) {
        return prefs.dataValue;
    }
}
