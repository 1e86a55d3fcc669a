/*
 * Connects a JexWebView's JavaScript to native action objects: registerActions scans each action's
 * declared methods and records the matching ones by action name, and the JavaScript entry point
 * queues each serialized request for dispatch on the handler's thread. Dispatch parses the request
 * into a BridgeMessage, finds the action object and method registered under its action name and
 * invokes the method reflectively. Failures at any step go through sendError, which notifies the
 * web view and the web view's bridge listener. Results and arbitrary calls go back to the page as
 * script URLs loaded into the same web view.
 */
package com.brilalin.jex;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import com.brilalin.jex.action.JexBaseWebAction;
import com.brilalin.jex.ui.JexWebView;
import com.brilalin.sws.log.DevLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BridgeDefaults;
import unnamed.BridgeMessage;
import unnamed.AppException;
import unnamed.DebugConfig;
import unnamed.FilePathResolver;
import unnamed.JexMessages;
import unnamed.ResultListener;
import unnamed.WebActionRunnable;

public class WebActionBridge {
  private final String TAG = getClass().getSimpleName();

  private String mBridgeName = "";

  private JexWebView mWebView = null;

  /**
   * 액션 루나블를 실행할 핸들러, UI쓰레드 에서 작업을 위하여...
   */
  private Handler mWebHandler = null;

  /**
   * Maps an action name to its reflected method; always filled together with mActionClassTable
   * under the same key, and as a Hashtable it accepts neither null keys nor null values.
   */
  private Hashtable<String, Method> mActionMethodTable = null;

  /**
   * Maps the same action names to the action object whose method is invoked, so one object can
   * back several action names.
   */
  private Hashtable<String, Object> mActionClassTable = null;

  private ResultListener mListener = null;

  public WebActionBridge(JexWebView webView) {
    this(BridgeDefaults.DEFAULT_BRIDGE_NAME, webView);
  }

  public WebActionBridge(String bridgeName, JexWebView webView) {
    DevLog.iLog(TAG, BridgeMessage.decode(""));
    mWebView = webView;
    mBridgeName = bridgeName;

    mWebHandler = new Handler();
    mActionMethodTable = new Hashtable<String, Method>();
    mActionClassTable = new Hashtable<String, Object>();
  }

  public String getBridgeName() {
    return mBridgeName;
  }

  public JexWebView getWebView() {
    return mWebView;
  }

  public ResultListener getListener() {
    return mListener;
  }

  public void setListener(ResultListener listener) {
    mListener = listener;
  }

  /**
   * Registers the action methods declared by the given action object.
   */
  public void registerActions(JexBaseWebAction action) {
    DevLog.iLog(TAG, FilePathResolver.decode("") + action.getClass().getSimpleName());

    Method[] actionMethods = action.getClass().getDeclaredMethods();

    for (Method m : actionMethods) {
      DevLog.devLog(TAG, BridgeMessage.decode("") + m.getName());
      if ( m.getName().startsWith(FilePathResolver.decode("")) &&
        m.getName().endsWith(BridgeMessage.decode("")) ) {
        // Drops the first and last character of the method name, so a six-character name yields
        // the four characters between them as the action name.
        String actionName = m.getName().substring(1);
        actionName = actionName.substring(0, actionName.length() - 1);

        // 액션 목록에 등록된 액션인지 확인을 하여...
        boolean registered = mActionMethodTable.containsKey(actionName);

        DevLog.devLog(TAG,FilePathResolver.decode("") + registered);
        if (registered != true) {
          mActionMethodTable.put(actionName, m);
          mActionClassTable.put(actionName, action);
        } else {
          BridgeMessage message = null;

          try {
            // If building this message throws, sendError still runs with a null message and falls
            // back to empty name and callback values.
            message = new BridgeMessage(actionName, "");
          } catch (JSONException e) {
            DevLog.eLog(TAG, BridgeMessage.decode("") + e.getMessage());
          }

          DevLog.devLog(TAG, FilePathResolver.decode("") + (message == null));
          sendError(message, JexMessages.actionInitErrorCode, JexMessages.actionInitErrorMsg);
        }
      }
    }
  }

  /**
   * Returns null for a name that was never registered.
   */
  public Object getAction(String name) {
    DevLog.iLog(TAG, BridgeMessage.decode("") + name);
    if (mActionClassTable.containsKey(name) != true) {
      return null;
    }
    return mActionClassTable.get(name);
  }

  /**
   * Called from JavaScript, where WebView does not run it on the UI thread; the request is only
   * posted so that dispatchRequest runs on the handler's thread in posting order.
   */
  @JavascriptInterface
  public void iWebAction(String serializedMessage) {
    DevLog.iLog(TAG, FilePathResolver.decode("") + serializedMessage);
    mWebHandler.post(new WebActionRunnable(this, serializedMessage));
  }

  /**
   * Dispatches a serialized action request on the given bridge.
   */
  public static void dispatch(WebActionBridge bridge, String serializedMessage) {
    bridge.dispatchRequest(serializedMessage);
  }

  /**
   * Each lookup failure ends in sendError rather than an exception, and exceptions thrown while
   * parsing or invoking are caught below and also turned into sendError calls.
   */
  private void dispatchRequest(String serializedMessage) {
    BridgeMessage message = null;

    try {
      JSONObject jsonRoot = new JSONObject(serializedMessage);
      // If parsing fails here, message is still null when the JSONException handler calls
      // sendError.
      message = new BridgeMessage(jsonRoot);

      Enumeration<String> enums = mActionClassTable.keys();

      DevLog.eLog(TAG,BridgeMessage.decode("") + mActionClassTable.size());
      while (enums.hasMoreElements()) {
        DevLog.eLog(TAG,FilePathResolver.decode("") + enums.nextElement());
      }

      Object instance = mActionClassTable.get(message.getActionName());

      DevLog.eLog(TAG, BridgeMessage.decode("") + (instance == null));
      if (instance == null) {
        sendError(message, JexMessages.undefinedActionCodeCode, JexMessages.undefinedActionCodeMsg);
      } else {
        DevLog.eLog(TAG,FilePathResolver.decode("") + mActionMethodTable.containsKey(message.getActionName()));
        if (mActionMethodTable.containsKey(message.getActionName()) != true) {
          // 액션이 만들어지지 않았으면...
          sendError(message, JexMessages.undefinedActionCodeCode, JexMessages.undefinedActionCodeMsg);
        } else {
          Method method = mActionMethodTable.get(message.getActionName());

          DevLog.devLog(TAG, BridgeMessage.decode("") + (method == null));
          if (method == null) {
            sendError(message, JexMessages.undefinedActionMethodCode,JexMessages.undefinedActionMethodMsg);
          } else {
            Class<?>[] params = method.getParameterTypes();

            DevLog.devLog(TAG, FilePathResolver.decode("") + method.getName());
            // Accepts only a method with exactly one parameter whose declared type equals
            // BridgeMessage; a subtype or supertype parameter is rejected as a format error.
            if ((params.length != 1) || (params[0].equals(BridgeMessage.class) != true) ) {
              sendError(message, JexMessages.actionMethodFormatCode, JexMessages.actionMethodFormatMsg);
            } else {
              method.invoke(instance, message);
            }
          }
        }
      }
    } catch (JSONException e) {
      sendError(message, e.getClass().getSimpleName(), e.getMessage());
      DevLog.eLog(TAG, BridgeMessage.decode("") + e.getMessage());
    } catch (InvocationTargetException e) {
      sendError(message, e.getClass().getSimpleName(), e.getMessage());
      DevLog.eLog(TAG, FilePathResolver.decode("") + e.getMessage());
    } catch (IllegalAccessException e) {
      sendError(message, e.getClass().getSimpleName(), e.getMessage());
      DevLog.eLog(TAG, BridgeMessage.decode("") + e.getMessage());
    } catch (AppException e) {
      sendError(message, e.getCode(), e.getMessage());
      DevLog.eLog(TAG, FilePathResolver.decode("") + e.getMessage());
    } catch (Throwable e) {
      sendError(message, "", e.getMessage());
      DevLog.eLog(TAG, BridgeMessage.decode("") + e.getMessage());
    }
  }

  /**
   * The success flag is always written, while the error code and message are added only when
   * success is false.
   */
  private JSONObject buildResult(boolean success, String errorCode, String errorMsg) throws JSONException {
    DevLog.iLog(TAG, FilePathResolver.decode("") + success);
    DevLog.iLog(TAG, BridgeMessage.decode("") + errorCode);
    DevLog.iLog(TAG, FilePathResolver.decode("") + errorMsg);
    JSONObject result = new JSONObject();

    result.put(BridgeMessage.decode(""), success);

    if (!success) {
      result.put(FilePathResolver.decode(""), errorCode);
      result.put(BridgeMessage.decode(""), errorMsg);
    }

    DevLog.devLog(TAG, FilePathResolver.decode("") + result);

    return result;
  }

  /**
   * A null message gives empty action name and callback id and null payload and params, so an
   * error can be reported even when parsing failed.
   */
  public void sendError(BridgeMessage message, String errorCode, String errorMsg) {
    DevLog.iLog(TAG,BridgeMessage.decode("") + (message == null));
    DevLog.iLog(TAG,FilePathResolver.decode("") + errorCode);
    DevLog.iLog(TAG,BridgeMessage.decode("") + errorMsg);

    JSONObject params = null;

    String actionName = "";
    String callbackId = "";
    JSONObject payload = null;

    try {
      if (message != null) {
        params = message.getParams();
      }
      actionName = message == null ? "" : message.getActionName();
      callbackId = message == null ? "" : message.getCallbackId();
      if (message != null) {
        payload = message.getData();
      }
    } catch (JSONException e) {
      DevLog.e(e);
    }

    // In debug builds the message shown to the listener is extended with the action name, callback
    // id, payload and params of the failed request.
    if(DebugConfig.DEBUG == true) {
      errorMsg = errorMsg + FilePathResolver.decode("") +
                 actionName + BridgeMessage.decode("") + callbackId + FilePathResolver.decode("") + payload + BridgeMessage.decode("") + params;
    }

    mWebView.onActionError();
    // The listener is reached through the web view's own bridge, and the first argument is always
    // an empty string.
    mWebView.getBridge().getListener().onError("", errorCode, errorMsg);
  }

  /**
   * Serializes the response, with the result object built by buildResult, into one JSON string and
   * hands it to the page by loading it, wrapped in a fixed prefix and suffix, as a URL.
   */
  public void sendResponse(final String targetId, String actionName, JSONObject payload, boolean successed, String errorCode, String errorInfo) {
    try{
      DevLog.iLog(TAG,FilePathResolver.decode("") + targetId);
      DevLog.iLog(TAG,BridgeMessage.decode("") + actionName);
      DevLog.iLog(TAG,FilePathResolver.decode("") + payload);
      DevLog.iLog(TAG,BridgeMessage.decode("") + successed);
      DevLog.iLog(TAG,FilePathResolver.decode("") + errorCode);
      DevLog.iLog(TAG,BridgeMessage.decode("") + errorInfo);

      final JSONObject respMessage = new JSONObject();
      respMessage.put("", targetId);
      respMessage.put("", actionName);
      respMessage.put("", payload);
      respMessage.put("", buildResult(successed, errorCode, errorInfo));
      final String jsonStr = respMessage.toString();

      DevLog.eLog(TAG,FilePathResolver.decode("") + jsonStr);

      mWebView.loadUrl(BridgeMessage.decode("") + jsonStr + FilePathResolver.decode(""));
      DevLog.devLog(TAG,BridgeMessage.decode("") + jsonStr + FilePathResolver.decode(""));
    } catch (JSONException e) {
      DevLog.e(e);
    }
  }

  public void callScript(String script) {
    evaluateScript(script, null);
  }

  /**
   * Builds the call as prefix, script, separator, an optional argument and a closing piece; any
   * failure is only logged, so the caller gets no error.
   */
  public void evaluateScript(final String script, Object param) {
    DevLog.iLog(TAG,FilePathResolver.decode("") + script);
    DevLog.iLog(TAG,BridgeMessage.decode("") + param);

    try{
      String scriptUrl;
      scriptUrl = FilePathResolver.decode("") + script;
      scriptUrl += BridgeMessage.decode("");

      if (param != null) {
        // Strings are escaped and wrapped as a literal, while other objects are inserted as their
        // toString text without escaping.
        if (param instanceof String) {
          scriptUrl += FilePathResolver.decode("") + escapeScriptLiteral((String) param) + BridgeMessage.decode("");
        } else {
          scriptUrl += param;
        }
      }

      scriptUrl += FilePathResolver.decode("");

      mWebView.loadUrl(scriptUrl);
      DevLog.devLog(TAG,BridgeMessage.decode("") + scriptUrl);

    } catch (Throwable e) {
      DevLog.eLog(TAG,e.getMessage());
    }
  }

  private static String escapeScriptLiteral(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
          || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Returns the value with a fixed suffix appended.
   */
  public String appendMarker(String value) {
    DevLog.iLog(TAG, FilePathResolver.decode("") + value);
    String markerAttached = value + BridgeMessage.decode("");
    DevLog.devLog(TAG,FilePathResolver.decode("") + markerAttached);
    return markerAttached;
  }

  /**
   * Decodes an obfuscated string by XOR-ing its characters from the end,
   * alternating the keys 0x6d and 0x14.
   */
  public static String decodeString(Object encodedString) {
      // The argument must be a String, or the cast throws ClassCastException.
      String source = (String) encodedString;
      int length = source.length();
      char[] output = new char[length];
      // Walks from the last index down two characters at a time; for length 3, index 2 and index 0
      // use the first key and index 1 uses the second, so the key for index 0 depends on whether
      // the length is odd or even.
      int i = length - 1;
      while (i >= 0) {
          char c = source.charAt(i);
          int next = i - 1;
          output[i] = (char) (c ^ 0x6d);
          // Stops when the character just handled was index 0, which happens for odd lengths.
          if (next < 0) break;
          i = next - 1;
          output[next] = (char) (source.charAt(next) ^ 0x14);
      }
      return new String(output);
  }

  /**
   * Same result as decodeString.
   */
  public static String C(Object encoded) {
    return decodeString(encoded);
  }
}
