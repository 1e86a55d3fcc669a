/*
 * Holds a fixed set of key names for reading action entries, together with the ItemArray they
 * belong to. Both constructors end in the private one, so every instance gets the same key
 * strings. The fields are private and have no setters, so they never change after construction.
 * Callers read a key through the static getters by passing the instance, and actionItems gives
 * direct access to the items.
 */
package unnamed;

public class ActionKeys {
    private String actKey;
    private String closeKey;
    private String emptyDefault;
    private String emptyPlaceholder;
    private String endDateKey;
    public final ItemArray actionItems;
    private String idKey;
    private String posCdKey;
    private String startDateKey;
    private String urlKey;

    private ActionKeys(ItemArray act) {
        this.actionItems = act;
        this.idKey = "c_act_id";
        this.actKey = "c_act";
        this.urlKey = "c_act_url";
        this.closeKey = "c_act_close";
        this.posCdKey = "c_act_pos_cd";
        this.startDateKey = "c_act_start_date";
        this.endDateKey = "c_act_end_date";
        this.emptyDefault = "";
        this.emptyPlaceholder = "";
    }

    public static String getEndDateKey(ActionKeys k) {
        return k.endDateKey;
    }

    public static String getCloseKey(ActionKeys k) {
        return k.closeKey;
    }

    public static String getEmptyDefaultKey(ActionKeys k) {
        return k.emptyDefault;
    }

    public static String getStartDateKey(ActionKeys k) {
        return k.startDateKey;
    }

    public static String getIdKey(ActionKeys k) {
        return k.idKey;
    }

    public static String getActKey(ActionKeys k) {
        return k.actKey;
    }

    public static String getPosCdKey(ActionKeys k) {
        return k.posCdKey;
    }

    public static String getUrlKey(ActionKeys k) {
        return k.urlKey;
    }

    public static String getEmptyPlaceholderKey(ActionKeys k) {
        return k.emptyPlaceholder;
    }

    /**
     * Delegates to the private constructor, which stores items and fills every key field.
     */
    public ActionKeys(ItemArray items, ActionRecordSource actionRecordSource) {
        this(items);
    }
}
