/*
 * Sends requests over a VolleyNetwork and turns each reply into a callback or an error dialog. The
 * constructor creates the network, sets common headers and stores the network in a static field
 * for syncSession. The send methods build a path from the API base and the key, then sendRequest
 * checks the session and connectivity and posts the message as one form parameter. Replies arrive
 * in onNetworkResponse or onNetworkError, which lead to handleSuccess or handleError; both clear
 * loading before they call the PopupLauncher or show a dialog. The context must be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieSyncManager;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.selrora.bizzeropay.gyeongnam.R;
import com.brilalin.jex.WebActionBridge;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.network.VolleyNetwork;
import com.brilalin.sws.network.internal.OnNetworkListener;
import com.brilalin.sws.network.tx.JSONHelper;
import com.brilalin.sws.network.tx.TxMessage;
import com.brilalin.sws.util.ComUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * TxMessage Request를 전송하고 수신받은 응답을 처리한다.
 * 응답이 없거나 응답코드가 오류인 경우 Alert Dialog를 띄우고,
 * 그 외에는 콜백 인터페이스로 결과를 전달한다.
 * **/

public class VolleyRequestHandler implements OnNetworkListener {
	
	/**
	 * Uses the runtime simple class name, so a subclass logs under its own name.
	 */
	private final String tag = getClass().getSimpleName();
	/**
	 * Every constructor overwrites this field, so syncSession acts only on the newest handler and
	 * does nothing before any handler exists.
	 */
	private static VolleyNetwork network;		//가장 최근 핸들러의 네트워크 (세션 동기화용)
	/**
	 * Held separately so that this handler's requests and replies stay on its own network after a
	 * newer handler replaces the static one.
	 */
	private final VolleyNetwork ownNetwork;		//이 핸들러의 응답을 받는 네트워크
	private Context context;
	/**
	 * Set only through setLoadingDialog; while it is null, cancelPending does nothing.
	 */
	private AnimatedLoadingDialog loadingDialog;			//요청 중에 띄우는 로딩창
	/**
	 * May be null; handleSuccess and the last branch of handleError check for null before they use
	 * it.
	 */
	private PopupLauncher callback;		//후속처리를 위한 콜백 인터페이스
	
	public VolleyRequestHandler(Context context, PopupLauncher callback) {
		this.context = context;
		this.callback = callback;
		
		// The chained assignment makes this network both this handler's own and the shared static
		// one, with this handler registered as its listener.
		network = ownNetwork = new VolleyNetwork(context, this, 180000);
		
		// These headers are attached to requests sent through this network. One value joins a
		// system property with a prefix and the base URL.
		HashMap<String, String> comHeaders = new HashMap<String, String>();
		comHeaders.put(WebActionBridge.C(""), SessionTimer.decodeString(""));
		comHeaders.put(WebActionBridge.C(""), SessionTimer.decodeString(""));
		
		String a = System.getProperty(WebActionBridge.C(""));
		String b = SessionTimer.decodeString("") + AppMode.baseUrl;
		comHeaders.put(WebActionBridge.C(""), a+b);
		
		DevLog.devLog("",SessionTimer.decodeString("") + a + b);
		network.setComHeaders(comHeaders);			//공통헤더 지정
		
		// Before Lollipop, cookie syncing needs a CookieSyncManager. getInstance throws when none
		// has been created, so the catch creates one for this context.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			try {
				CookieSyncManager.getInstance();
			} catch (Exception e) {
				ErrorDialogs.printStackTraceIfDebug(e);
				CookieSyncManager.createInstance(context);
			}
		}
	}
	
	/**
	 * Sends a request with no body to the path built from the API base and the key. The key also
	 * labels the reply in the listener callbacks.
	 */
	public void sendPathRequest(String jifKey, boolean isShow) {
		String path = AppMode.apiPath + WebActionBridge.C("") + jifKey + SessionTimer.decodeString("");
		
		sendRequest(jifKey, path, null, isShow);
	}
	
	/**
	 * Uses the same path scheme as sendPathRequest, but posts the message's send payload as the
	 * request body.
	 */
	public void sendMessageRequest(String jifKey, TxMessage request, boolean isShow) {
		String path = AppMode.apiPath + WebActionBridge.C("") + jifKey + SessionTimer.decodeString("");
		
		sendRequest(jifKey, path, request, isShow);
	}
	
	/**
	 * Uses the caller's full URL as given, with no API path prefix.
	 */
	public void sendPlainRequest(String actionKey, String url, boolean isShow) {
		
		sendRequest(actionKey, url, null, isShow);
	}

	/**
	 * The steps run in order: clear the shared loading, optionally post UI work, drop certain keys
	 * when there is no valid session, then send or report that the network is down. Any exception
	 * goes to handleError instead of reaching the caller.
	 */
	public void sendRequest(String jifKey, String url, TxMessage request, boolean isShow) {
		try {
			//로딩 dialog를 정리한다.
			hideLoading();
			// When isShow is true, postUiError(null) posts work to the UI thread; what that work
			// shows is decided by InitRunnable.
			if(isShow==true) {
				reportNullError();
			}
			
			// The context is cast to Activity here and below. Any other context throws
			// ClassCastException, which the outer catch turns into an error.
			if(AppCommon.getInstance((Activity)context).isSessionValid() != true) {				
				//세션이 없을 때 해당 요청들은 수행하지 않고 return 
				if( "".equals(jifKey) ||
					"".equals(jifKey) ||
					"".equals(jifKey) ||
					"".equals(jifKey)) 
				{
					// These requests end with no callback and no dialog.
					return;
				}
			}
			
			// When there is no connection, nothing is sent and handleError reports the failure
			// with its own result code.
			if(ComUtil.getNetworkStatus((Activity)context)){
				if(request==null) {
					ownNetwork.requestVolleyNetwork(jifKey, true, url, false);
				}
				else {
					// The whole send payload becomes one JSON string, sent as the value of a
					// single form parameter.
					JSONObject requestJson = (JSONObject)JSONHelper.toJSON(request.getSendMessage());
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("", requestJson.toString());
					ownNetwork.requestVolleyNetwork(jifKey, true, url, params, false);
				}
				
			}
			else{
				handleError(jifKey, WebActionBridge.C(""), null);
			}
		} catch (Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
			handleError(jifKey, SessionTimer.decodeString(""), null);
		}
	}
	
	/**
	 * Static, so it can be called without holding a handler; it uses the network of the most
	 * recently built handler.
	 */
	public static void syncSession() {
		//세션동기화 요청
		
		if(network==null) {
			//네트워크를 생성한 적이 없다.
			return;
		}
		network.syncSessionWithWebView(AppMode.apiPath);
	}
	
	private void reportNullError() {
		
		postUiError(null);
	}
	
	/**
	 * runOnUiThread moves the work to the main thread even when the caller is on a network thread.
	 * A context that is not an Activity is only logged.
	 */
	private void postUiError(String eMsg) {
		try {
			Activity activity = (Activity) context;
			//UI 쓰레드로 처리
			activity.runOnUiThread(new InitRunnable(this, activity, eMsg));
		} catch(ClassCastException e) {
			ErrorDialogs.printStackTraceIfDebug(e);
		}
	}
	
	
	/**
	 * Clears the loading shown through AppCommon. This is separate from this handler's own
	 * loadingDialog, which cancelPending dismisses.
	 */
	private void hideLoading() {
		AppCommon.getInstance((Activity)context).clearLoading();
	}
	
	private void cancelPending() {
		if(loadingDialog==null) {
			return;
		}
		loadingDialog.dismissLoading();
	}
	
	/**
	 * These static accessors let code that holds a handler reach its private state.
	 */
	public static Context getContext(VolleyRequestHandler handler) {
		return handler.context;
	}
	
	public static AnimatedLoadingDialog getLoadingDialog(VolleyRequestHandler handler) {
		return handler.loadingDialog;
	}
	
	/**
	 * Returns the dialog it stores, so a caller can assign and use it in one expression.
	 */
	public static AnimatedLoadingDialog setLoadingDialog(VolleyRequestHandler handler, AnimatedLoadingDialog loadingDialog) {
		handler.loadingDialog = loadingDialog;
		return loadingDialog;
	}
	
	public static PopupLauncher getCallback(VolleyRequestHandler handler) {
		return handler.callback;
	}

	@Override
	public void onNetworkError(String jifKey, Object error) {
		DevLog.eLog(tag, WebActionBridge.C("") + jifKey);
		DevLog.eLog(tag,SessionTimer.decodeString("") + error);
		String errCode = "";
		if(error instanceof VolleyError) {
			// TimeoutError is checked first because it is itself a subclass of VolleyError.
			if(error instanceof TimeoutError) {
				//응답 시간 지연이 발생하였습니다.
				errCode = WebActionBridge.C("");
			}
			else {
				VolleyError volleyError = (VolleyError)error;
				// networkResponse is null when no HTTP reply arrived. For example, a 500 reply
				// puts 500 between the prefix and the suffix.
				if (volleyError.networkResponse != null) {
					DevLog.eLog(tag,SessionTimer.decodeString("") + volleyError.networkResponse.statusCode);
					// new String(data) decodes the bytes with the platform default charset.
					DevLog.eLog(tag,WebActionBridge.C("") + new String(volleyError.networkResponse.data));
					errCode = SessionTimer.decodeString("") + 
							volleyError.networkResponse.statusCode + 
							WebActionBridge.C("");
				} else {
					errCode = SessionTimer.decodeString("");	//기본 VolleyError
				}
			}
		}
		else {
			// error must not be null here, because toString is called on it.
			DevLog.eLog(tag,WebActionBridge.C("") + error.toString());
			errCode = error.toString();							//기본 Exception
		}
		handleError(jifKey, SessionTimer.decodeString(""), errCode);
	}

	/**
	 * Picks the user-facing text by result code. One code means a slow response; another means the
	 * server reply could not be handled, with errorCode appended when it is a String; a group of
	 * codes gets the default text. Otherwise a String errorCode is shown as it is, unless the code
	 * has a given prefix. resultCode must not be null.
	 */
	public static String getErrorMessage(Context context, String jifKey, String resultCode, Object errorCode) {
		String message = "";
		if(resultCode.equals(WebActionBridge.C(""))) {
			//응답 시간이 지연되었습니다.
			message = context.getString(R.string.err_tran_network_connection_unstable_msg);
		}
		else if(resultCode.equals(SessionTimer.decodeString(""))) {
			//response를 처리할 수 없습니다.
			message = context.getString(R.string.err_tran_network_server_msg);
			if(errorCode instanceof String==true) {
				message += WebActionBridge.C("") + errorCode;
			}
		}
		else {
			if(resultCode.equals(SessionTimer.decodeString("")) ||
					resultCode.equals(WebActionBridge.C("")) ||
					resultCode.equals(SessionTimer.decodeString(""))) {
				message = context.getString(R.string.err_tran_network_default_msg);
			}
			else {
				// This prefix check comes before the errorCode check, so a matching code gets the
				// default text even when a server message is present.
				if(resultCode.startsWith("")) {
					//에러입니다.
					message = context.getString(R.string.err_tran_network_default_msg);
				}
				else if(errorCode instanceof String == true) {
					// The server-sent message string is shown to the user directly.
					message = errorCode.toString();
				}
				else {
					//에러입니다.
					message = context.getString(R.string.err_tran_network_default_msg);
				}
			}
		}
		return message;
	}
	
	//에러처리
	private void handleError(final String jifKey, String resultCode, Object errorCode) {
		//hide loading...
		hideLoading();
		
		// Both the shared loading and this handler's own dialog are closed before any alert, so no
		// loading indicator stays above the dialog.
		cancelPending();
		
		//alert 처리를 한다. (error code로 alert message string을 대조한다.
		String message = getErrorMessage(context, jifKey, resultCode, errorCode);
		
		// One result code shows a detail dialog handled by AutoLogoutDialogListener. Certain keys
		// show a detail dialog that hands the error back through RequestCallbackClick. All other
		// errors go to the callback if there is one, and otherwise nothing is shown.
		if(("").equals(resultCode))
		{
			// The detail text joins the request key and the result code so the failing request can
			// be identified.
			String adminmessage = jifKey + (WebActionBridge.C("")) + resultCode ;
			ErrorDialogs.showDetailDialog(context, message, adminmessage, 
					new AutoLogoutDialogListener(this));
		}		
		else if(!"".equals(jifKey) &&
				!"".equals(jifKey))
		{
			String adminmessage = jifKey + (SessionTimer.decodeString("")) + resultCode ;
			ErrorDialogs.showDetailDialog(context, message, adminmessage, 
					new RequestCallbackClick(this, jifKey, resultCode, errorCode));
		}		
		else if(callback==null) {
			return;
		}
		else {
			callback.showPopupWithTitle(context, jifKey, resultCode, errorCode);
		}
	}

	@Override
	public void onNetworkResponse(String actionKey, Object response) {
		DevLog.iLog(tag, WebActionBridge.C("") + actionKey);
		DevLog.iLog(tag,SessionTimer.decodeString("") + response);
		
		try {
			JSONObject json;
			try {
				// The body is URL-decoded first. If decoding or parsing fails, the raw body is
				// parsed instead, and a failure of that parse reaches the JSONException catch
				// below.
				json = new JSONObject(URLDecoder.decode(response.toString(), WebActionBridge.C("")));
				DevLog.largeLog(tag,SessionTimer.decodeString("") + json.toString());
			} catch(JSONException | IllegalArgumentException e) {
				ErrorDialogs.printStackTraceIfDebug(e);
				json = new JSONObject(response.toString());
			}
			// Outside the excluded keys, the reply must carry a result object with a boolean error
			// flag. A true flag sends its code and message to handleError; otherwise the whole
			// JSON goes to handleSuccess.
			if (!actionKey.equals("") && !actionKey.equals(""))
			{
				JSONObject rsltVo = json.optJSONObject("");
				// When the result object is missing, rsltVo is null, and the call throws
				// NullPointerException, which ends in the generic catch.
				boolean isError = rsltVo.getBoolean("");
				if(isError==true) {
					String errorCode = rsltVo.optString("");
					String errorMessage = rsltVo.optString("");
					handleError(actionKey, errorCode, errorMessage);
				}
				else {
					handleSuccess(actionKey, json);		//response
				}
			}
			else if (json.isNull(""))
			{
				// The whole JSON is passed as errorCode; getErrorMessage appends errorCode only
				// when it is a String.
				handleError(actionKey, WebActionBridge.C(""), json);
			}
			else {
				JSONObject data = json.getJSONObject("");
				// When this entry is null, no callback is made and no loading is cleared on this
				// path.
				if (!data.isNull("")) {
					JSONArray list = data.getJSONArray("");
					callback.showPopupList(context, actionKey, list);
				}
			}
		} catch (UnsupportedEncodingException e) {
			// Encoding failures, JSON failures and any other exception each go to handleError with
			// a null errorCode.
			ErrorDialogs.printStackTraceIfDebug(e);
			handleError(actionKey, WebActionBridge.C(""), null);
		}
		catch (JSONException e) {
			//Response Output을 처리할 수 없습니다.
			ErrorDialogs.printStackTraceIfDebug(e);
			handleError(actionKey, SessionTimer.decodeString(""), null);
		} catch(Exception e) {
			ErrorDialogs.printStackTraceIfDebug(e);
			handleError(actionKey, SessionTimer.decodeString(""), null);
		}
	}
	
	//성공 처리
	private void handleSuccess(String jifKey, JSONObject json) {
		//hide progress
		hideLoading();
		// Loading is cleared even when there is no callback, so the screen is not left covered.
		cancelPending();
		if(callback==null) {
			return;
		}
		
		// The callback receives the full reply JSON, not only its result part.
		callback.showPopup(context, jifKey, json);
	}
}
