/*
 * Names shared with web page script: the action code, data, uuid and common head keys, the back
 * and language-change action codes, and the script function native code calls.
 */
package unnamed;

public class JsActionKeys {
    public static final String actionCodeKey = "_action_code";
    
    public static final String actionDataKey = "_action_data";
    
    public static final String actionUuidKey = "_action_uuid";
    
    public static final String backAction = "appcall_back";
    
    public static final String callFromNativeName = "jexjs.callFromNative";
    
    public static final String changeLangAction = "appcall_changeLang";
    
    public static final String commonHeadKey = "_common_head";
}
