/*
 * Wraps one JSON API response as a title, a status and an optional description, with the JSON keys
 * and the expected status value supplied by codec calls rather than literals.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult {
    private String title;
    private String status;
    private String description;

    public ApiResult(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when the title or status key is absent, so construction
        // fails; optString for the description gives an empty string instead.
        setTitle(jsonObject.getString(JsonKeyCodec.decode("")));
        setStatus(jsonObject.getString(StatusCodec.decode("")));
        setDescription(jsonObject.optString(JsonKeyCodec.decode("")));
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isStatusOk() {
        // Comparing from the constant's side means a null status returns false rather than
        // throwing.
        return StatusCodec.decode("").equals(getStatus());
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public static String decodeXor(Object encrypted) {
        String enc = (String) encrypted;
        char[] chars = new char[enc.length()];
        // Walks from the last character back while the key alternates 9, 22, 9, ... (9 ^ 31 = 22).
        // For a three-character input, indices 2, 1 and 0 get keys 9, 22 and 9, so running it
        // twice returns the input.
        for(int i = chars.length-1, key = 9; i >= 0; --i, key ^= 31){
            chars[i] = (char)(enc.charAt(i) ^ key);
        }
        return new String(chars);
    }
}
