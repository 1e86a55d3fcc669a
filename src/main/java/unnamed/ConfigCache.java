/*
 * Static cache of ApiResult entries keyed by title. It is filled from a JSON array that is either
 * read from an app asset or passed in directly. setFromArray builds a new map and swaps it in
 * whole, so a reader sees either the old map or the new one. getEntry returns null until entries
 * are set, and also for unknown titles.
 */
package unnamed;

import android.content.Context;

import com.raonsecure.license.RSLLog;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCache {

    private static boolean loaded = false;

    private static LinkedHashMap<String, ApiResult> entries;

    // from local
    public static void loadFromAssets(Context context) throws JSONException {
        String text = AppFileUtils.readAssetText(context, AlertDialogHelper.xorDecode(""));
        JSONArray jsonArry = new JSONArray(text);
        setFromArray(jsonArry);

        // Loading from the asset always leaves the flag false, and that value is also forwarded to
        // RSLLog.
        setLoaded(false);
    }

    public static void setFromArray(JSONArray jsonArry) throws JSONException {
        LinkedHashMap<String, ApiResult> appItems = new LinkedHashMap<String, ApiResult>();
        // A JSONException propagates if an element is not an object. A later item with a duplicate
        // title replaces the earlier value but keeps the earlier insertion position in the
        // LinkedHashMap.
        for (int i = 0; i < jsonArry.length(); i++) {
            JSONObject item = jsonArry.getJSONObject(i);
            ApiResult appItem = new ApiResult(item);
            appItems.put(appItem.getTitle(), appItem);
        }
        setEntries(appItems);
    }

    public static ApiResult getEntry(String title) {
        if (entries != null && entries.containsKey(title)) {
            return entries.get(title);
        } else {
            return null;
        }
    }

    public static void setEntries(LinkedHashMap<String, ApiResult> entries) {
        ConfigCache.entries = entries;
    }

    public static LinkedHashMap<String, ApiResult> getEntries() {
        return entries;
    }

    /**
     * Stores the flag and passes the same value to RSLLog.setFLAG, so the two stay in step.
     */
    public static void setLoaded(boolean loaded) {
        ConfigCache.loaded = loaded;
        RSLLog.setFLAG(loaded);
    }
}
