/*
 * Read-only view over a JSONObject, plus two optional JSON payloads. Text getters use optString,
 * so a missing key gives an empty string instead of an exception. Flag getters use optBoolean with
 * a default of false, except isReady, which defaults to true. Payloads are held as SecureString
 * text and rebuilt into a fresh JSONObject on every get, so changing a returned object never
 * changes the stored copy.
 */
package unnamed;

import com.brilalin.jex.WebActionBridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResultWrapper {
    private boolean enabled;
    private JSONObject jsonData;
    private SecureString primaryPayload;
    private SecureString secondaryPayload;

    /**
     * Stores a snapshot of the text at call time, so later edits to data are not seen. Passing
     * null clears the payload.
     */
    public void setPrimaryPayload(JSONObject data) {
        if (data != null) {
            this.primaryPayload = new SecureString(data.toString());
        } else {
            this.primaryPayload = null;
        }
    }

    public JSONObject getPrimaryPayload() throws JSONException {
        if (this.primaryPayload != null) {
            return new JSONObject(this.primaryPayload.toString());
        }
        return null;
    }

    public String getTitleText() {
        return this.jsonData.optString(WebActionBridge.C(""));
    }

    public boolean isActive() {
        return this.jsonData.optBoolean(OptionKeyDecoder.decode(""), false);
    }

    public boolean isVisible() {
        return this.jsonData.optBoolean(WebActionBridge.C(""), false);
    }

    public boolean isReady() {
        return this.jsonData.optBoolean(OptionKeyDecoder.decode(""), true);
    }

    public boolean isLocked() {
        return this.jsonData.optBoolean(OptionKeyDecoder.decode(""), false);
    }

    /**
     * data must not be null, because every flag and text getter dereferences it.
     */
    public JsonResultWrapper(JSONObject data) {
        this.enabled = false;
        this.primaryPayload = null;
        this.secondaryPayload = null;
        this.jsonData = data;
    }

    public boolean isSelected() {
        return this.jsonData.optBoolean(OptionKeyDecoder.decode(""), false);
    }

    public JSONObject getSecondaryPayload() throws JSONException {
        if (this.secondaryPayload != null) {
            return new JSONObject(this.secondaryPayload.toString());
        }
        return null;
    }

    public void setSecondaryPayload(JSONObject data) {
        if (data != null) {
            this.secondaryPayload = new SecureString(data.toString());
        } else {
            this.secondaryPayload = null;
        }
    }

    public String getMessageText() {
        return this.jsonData.optString(WebActionBridge.C(""));
    }

    public String getCodeText() {
        return this.jsonData.optString(WebActionBridge.C(""));
    }

    public String getLabelText() {
        return this.jsonData.optString(OptionKeyDecoder.decode(""));
    }

    public boolean isPresent() {
        return this.jsonData.optBoolean(WebActionBridge.C(""), false);
    }

    public static String decode(Object encoded) {
        return unscrambleText(encoded);
    }

    /**
     * XORs from the last character backwards with alternating keys: the last character and every
     * second one before it use 92, and the others use 108. For a 3-character input, indices 2 and
     * 0 use 92 and index 1 uses 108. A null or non-String argument throws.
     */
    public static String unscrambleText(Object encoded) {
        String input = (String) encoded;
        int len = input.length();
        char[] result = new char[len];
        int i = len - 1;
        while (i >= 0) {
            int j = i - 1;
            result[i] = (char) (input.charAt(i) ^ 92);
            if (j < 0) {
                break;
            }
            i = j - 1;
            result[j] = (char) (input.charAt(j) ^ 108);
        }
        return new String(result);
    }
}
