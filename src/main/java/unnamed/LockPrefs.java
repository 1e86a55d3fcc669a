/*
 * Holds a lock key fixed to "LOCK_YN" plus a tag and value that start empty, tied to a
 * CfgRequestMessage and read only through static getters; nothing in the class writes them after
 * construction.
 */
package unnamed;

public class LockPrefs {
    public final CfgRequestMessage owner;
    
    private String lockKey;
    
    private String lockTag;
    
    private String lockValue;
    
    private LockPrefs(CfgRequestMessage owner) {
        this.owner = owner;
        this.lockKey = "LOCK_YN";
        this.lockTag = "";
        this.lockValue = "";
    }
    
    public LockPrefs(CfgRequestMessage owner, LockPrefsMarker marker) {
        this(owner);
    }
    
    public static String getLockValue(LockPrefs prefs) {
        return prefs.lockValue;
    }
    
    public static String getLockTag(LockPrefs prefs) {
        return prefs.lockTag;
    }
    
    public static String getLockKey(LockPrefs prefs) {
        return prefs.lockKey;
    }
}
