/*
 * Bridges page JavaScript dialogs and console output from a WebView to the app's own JexWebView.
 * Alerts and confirms are shown through JexWebView.showAlert, with the pending JsResult handed to
 * a JsConfirmClickListener. Prompts are only logged and then left to the default WebChromeClient
 * handling. Console messages are logged only in debug builds.
 */
package com.brilalin.jex;

import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.brilalin.jex.ui.JexWebView;
import com.brilalin.sws.log.DevLog;

import unnamed.ApiResult;
import unnamed.DebugConfig;
import unnamed.GiftPayViewHolder;
import unnamed.JsConfirmClickListener;

public class JexWebChromeClient extends WebChromeClient {

    private final String tag = this.getClass().getSimpleName();

    private JexWebView webView;

    public JexWebChromeClient(JexWebView jexWebView) {
        // Logs whether the view passed in is null; every dialog handler later calls methods on
        // this reference.
        DevLog.iLog(tag, ApiResult.decodeXor((Object) "") + (jexWebView == null));
        this.webView = jexWebView;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        if (DebugConfig.DEBUG) {
            DevLog.devLog(GiftPayViewHolder.decodeXor((Object) ""), ApiResult.decodeXor((Object) "") + cm.sourceId() + GiftPayViewHolder.decodeXor((Object) "") + cm.lineNumber() + ApiResult.decodeXor((Object) "") + cm.messageLevel().name() + GiftPayViewHolder.decodeXor((Object) "") + cm.message());
        }
        // Returning true marks the message as handled, so the WebView does no logging of its own,
        // even when DEBUG is off.
        return true;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        DevLog.iLog(tag, ApiResult.decodeXor((Object) "") + url);
        DevLog.iLog(tag, GiftPayViewHolder.decodeXor((Object) "") + message);
        // Shows an untitled dialog with a single OK button; returning true means the WebView waits
        // for the listener holding result to resolve the dialog.
        webView.showAlert("", message, false, null, new JsConfirmClickListener(this, result), webView.getContext().getString(android.R.string.ok));
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        DevLog.iLog(tag, GiftPayViewHolder.decodeXor((Object) "") + url);
        DevLog.iLog(tag, ApiResult.decodeXor((Object) "") + message);
        // Same as the alert, but with both OK and Cancel buttons so the page's confirm() can get
        // either answer.
        webView.showAlert("", message, false, null, new JsConfirmClickListener(this, result), webView.getContext().getString(android.R.string.ok), webView.getContext().getString(android.R.string.cancel));
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        DevLog.iLog(tag, GiftPayViewHolder.decodeXor((Object) "") + url);
        DevLog.iLog(tag, ApiResult.decodeXor((Object) "") + message);
        // Prompts get no custom dialog; the base class decides how they are handled.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }
}
