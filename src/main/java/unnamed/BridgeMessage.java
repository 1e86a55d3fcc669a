/*
 * Wraps the JSON a web page sends through the bridge, reading fields under the key names in
 * JsActionKeys. One constructor wraps received JSON, and the others build a message from an action
 * code, a callback id and optional data.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 웹 브리지 메시지: 웹 페이지가 iWebAction 으로 보내는 JSON
 * ({@link JsActionKeys} 의 액션 코드, 액션 데이터, 콜백 uuid, 공통 헤더).
 */
public class BridgeMessage {
    private final JSONObject root;

    public BridgeMessage(JSONObject root) {
        this.root = root;
    }

    public BridgeMessage(String actionName, String callbackId) throws JSONException {
        this(actionName, callbackId, null);
    }

    public BridgeMessage(String actionName, String callbackId, JSONObject data) throws JSONException {
        // putOpt skips a null data object, so the two-argument form builds a message with no data
        // key.
        this(new JSONObject().put(JsActionKeys.actionCodeKey, actionName)
                .put(JsActionKeys.actionUuidKey, callbackId)
                .putOpt(JsActionKeys.actionDataKey, data));
    }

    /** 액션 코드 (액션 메소드 _코드_ 의 코드) */
    public String getActionName() {
        return root.optString(JsActionKeys.actionCodeKey);
    }

    /** 응답을 받을 콜백 uuid */
    public String getCallbackId() {
        return root.optString(JsActionKeys.actionUuidKey);
    }

    /** 액션 데이터 */
    public JSONObject getData() throws JSONException {
        // Unlike the opt getters, this throws JSONException when the data is missing or not an
        // object, and getResult inherits that.
        return root.getJSONObject(JsActionKeys.actionDataKey);
    }

    /** 공통 헤더 */
    public JSONObject getParams() {
        return root.optJSONObject(JsActionKeys.commonHeadKey);
    }

    /** 액션 데이터의 결과 값 */
    public String getResult() throws JSONException {
        return getData().optString(decode(""));
    }

    public static String decode(Object encoded) {
        return (String) encoded;
    }
}
