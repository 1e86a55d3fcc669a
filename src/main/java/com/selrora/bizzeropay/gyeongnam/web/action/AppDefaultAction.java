/*
 * Runs the numbered handlers that a web page calls through the bridge, and acts on the hosting web
 * view for each one. The handlers show or hide the loading screen, reset the view, and show alert
 * or confirm dialogs that run a page script callback. They also open a URL through an Intent and
 * show a popup on a BaseActivity host. Several handlers pass the message unchanged to the bridge
 * listener. The three static bridgeFor helpers all return the same mBridge, and the dialog
 * listeners use them to reach the bridge.
 */
package com.selrora.bizzeropay.gyeongnam.web.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.brilalin.jex.WebActionBridge;
import com.brilalin.jex.action.JexBaseWebAction;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventPopupController;
import unnamed.BridgeMessage;
import unnamed.ViewUtils;

public class AppDefaultAction extends JexBaseWebAction {

    public AppDefaultAction(WebActionBridge bridge) {
        super(bridge);
    }

    // 1000. 로딩화면 실행
    public void _1000_(BridgeMessage msg) throws JSONException {
        getWebView().showLoading();
    }

    // 1001. 로딩화면 종료
    public void _1001_(BridgeMessage msg) throws JSONException {
        getWebView().hideLoading();
    }

    public void _3000_(BridgeMessage msg) throws JSONException {

        // The activity is read before the reset. The BaseActivity hook runs after the reset, so it
        // sees the view already reset; other hosts only get the reset.
        Activity activity = getWebView().getActivity();
        getWebView().resetWebView();
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.onWebViewReset();
        }
    }

    public void _4000_(BridgeMessage msg) throws JSONException {
        // The message is passed unchanged to the listener's onSuccess, so the listener decides
        // what this code means.
        mBridge.getListener().onSuccess(msg);
    }

    // 4001. 확인 팝업(alert) 후 콜백 호출
    public void _4001_(BridgeMessage msg) throws JSONException {
        JSONObject json = msg.getData();
        // The title and callback keys are required: getString throws JSONException if they are
        // missing, and that exception leaves the handler before any dialog is shown. The param key
        // is optional, and optString yields an empty string when it is absent.
        String title = json.getString(ViewUtils.decodeString(""));
        final String callback = json.getString(EventPopupController.decryptString(""));
        final String param = json.optString(ViewUtils.decodeString(""));
        getWebView().showAlert("", title, false, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing the single OK button runs the page callback with the same param string.
                bridgeForSingle(AppDefaultAction.this).evaluateScript(callback, param);
            }
        }, getWebView().getContext().getString(android.R.string.ok));
    }

    // 4002. 선택 팝업(confirm) 후 콜백 호출
    public void _4002_(BridgeMessage msg) throws JSONException {
        JSONObject json = msg.getData();
        String title = json.getString(EventPopupController.decryptString(""));
        // All three keys are required here, so a page sending only one callback gets a
        // JSONException instead of a dialog.
        final String negativeCallback = json.getString(ViewUtils.decodeString(""));
        final String positiveCallback = json.getString(EventPopupController.decryptString(""));
        final String param = json.optString(ViewUtils.decodeString(""));

        getWebView().showAlert("", title, false, null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK runs the positive callback and cancel runs the negative one. Any other button
                // value runs nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    bridgeForPositive(AppDefaultAction.this).evaluateScript(positiveCallback, param);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    bridgeForNegative(AppDefaultAction.this).evaluateScript(negativeCallback, param);
                }
            }
        }, getWebView().getContext().getString(android.R.string.ok),
                getWebView().getContext().getString(android.R.string.cancel));
    }

    public void _5002_(BridgeMessage msg) throws JSONException {
        mBridge.getListener().onSuccess(msg);
    }

    // 5000. [BROWSER] 브라우저로 이동
    public void _5000_(BridgeMessage msg) throws JSONException {
        JSONObject json = msg.getData();

        String targetUrl = json.getString(ViewUtils.decodeString(""));
        // The Intent action comes from the decoded key, and the URL goes in unchanged as the data
        // Uri. If no app can handle the Intent, startActivity throws ActivityNotFoundException,
        // and nothing here catches it.
        Intent intent = new Intent(EventPopupController.decryptString(""), Uri.parse(targetUrl));
        getWebView().getActivity().startActivity(intent);
    }

    public void _5003_(BridgeMessage msg) throws JSONException {
        mBridge.getListener().onSuccess(msg);
    }

    public void _6000_(BridgeMessage msg) throws JSONException {
        Activity activity = getWebView().getActivity();
        // Only a BaseActivity host gets the popup; for any other host this handler does nothing.
        if (activity instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.showPopup("", null);
        }
    }

    public void _6002_(BridgeMessage msg) throws JSONException {
        mBridge.getListener().onSuccess(msg);
    }

    public void _7000_(BridgeMessage msg) throws JSONException {
        mBridge.getListener().onSuccess(msg);
    }

    /**
     * The single, negative and positive helpers all return the same bridge.
     */
    public static WebActionBridge bridgeForSingle(AppDefaultAction appDefaultAction) {
        return appDefaultAction.mBridge;
    }

    public static WebActionBridge bridgeForNegative(AppDefaultAction appDefaultAction) {
        return appDefaultAction.mBridge;
    }

    public static WebActionBridge bridgeForPositive(AppDefaultAction appDefaultAction) {
        return appDefaultAction.mBridge;
    }
}
