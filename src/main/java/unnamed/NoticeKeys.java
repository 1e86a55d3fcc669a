/*
 * Holds the fixed JSON field names that a notice message reads, such as the id, text, type,
 * confirm flag and Y/N flag. They are exposed only through static getters that take the holder
 * explicitly.
 */
package unnamed;

public class NoticeKeys
{
    public final NoticeMessage owner;

    private String notiIdKey;
    private String notiMsgKey;
    private String notiTpKey;
    private String isConfirmKey;
    private String notiYnKey;

    /**
     * Every key is assigned here and nowhere else. As a result, each instance returns the same
     * names whatever its owner is.
     */
    private NoticeKeys( NoticeMessage owner )
    {
        this.owner = owner;
        notiIdKey = "NOTI_ID";
        notiMsgKey = "NOTI_MSG";
        notiTpKey = "NOTI_TP";
        isConfirmKey = "IS_CONFIRM";
        notiYnKey = "NOTI_YN";
    }

    // Constructor used by the owning message; the second argument is not used
    public NoticeKeys( NoticeMessage owner, NoticeKeysAccess access )
    {
        this( owner );
    }

    /**
     * Each getter returns its field unchanged and reads it directly from the argument, so passing
     * null throws a NullPointerException.
     */
    public static String getNotiMsgKey( NoticeKeys keys )
    {
        return keys.notiMsgKey;
    }

    public static String getIsConfirmKey( NoticeKeys keys )
    {
        return keys.isConfirmKey;
    }

    public static String getNotiYnKey( NoticeKeys keys )
    {
        return keys.notiYnKey;
    }

    public static String getNotiTpKey( NoticeKeys keys )
    {
        return keys.notiTpKey;
    }

    public static String getNotiIdKey( NoticeKeys keys )
    {
        return keys.notiIdKey;
    }
}
