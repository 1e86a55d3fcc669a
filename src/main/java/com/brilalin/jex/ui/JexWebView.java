/*
 * Sets up a WebView with JavaScript enabled, a WebActionBridge registered under the bridge's own
 * name, and chrome and page clients that both hold this view. showLoading and hideLoading are
 * empty hooks called by the page client and onActionError, so a subclass supplies the visible
 * loading view. Alerts are built on the context given at construction.
 */
package com.brilalin.jex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.brilalin.jex.JexWebChromeClient;
import com.brilalin.jex.JexWebClient;
import com.brilalin.jex.WebActionBridge;

/**
 * 하이브리드 웹뷰: 자바스크립트 브리지(WebActionBridge)를 만들어 페이지에 등록하고,
 * 페이지의 alert/confirm 과 로딩 오류를 네이티브 대화상자로 보여준다.
 */
public class JexWebView extends WebView {

    protected Context mContext;

    private WebActionBridge mBridge;

    public JexWebView(Context context) {
        super(context);
        init(context);
    }

    public JexWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JexWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The bridge must exist before addJavascriptInterface below, which registers it under the
        // name it reports.
        mBridge = new WebActionBridge(this);

        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(mBridge, mBridge.getBridgeName());
        setWebChromeClient(new JexWebChromeClient(this));
        setWebViewClient(new JexWebClient(this));
    }

    public WebActionBridge getBridge() {
        return mBridge;
    }

    public Activity getActivity() {
        // Casts the construction context, so the view must be created with an Activity or this
        // throws ClassCastException. JexWebClient relies on it when reporting errors.
        return (Activity) mContext;
    }

    /** 로딩 화면: 하위 클래스가 보여준다 */
    public void showLoading() {
    }

    public void hideLoading() {
    }

    /**
     * 뒤로 키: 페이지가 뒤로 갈 수 있으면 뒤로 가고 true.
     */
    public boolean onBackKeyPressed() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        // False tells the caller there is no page history and the key is left to it.
        return false;
    }

    /** 지금 페이지를 첫 페이지로 두고 방문 기록을 지운다 */
    public void resetWebView() {
        clearHistory();
    }

    /** 액션 오류: 떠 있는 로딩 화면을 닫는다 */
    public void onActionError() {
        hideLoading();
    }

    public void showAlert(String title, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          DialogInterface.OnClickListener listener, String positiveText) {
        // Delegates with no negative button.
        showAlert(title, message, cancelable, cancelListener, listener, positiveText, null);
    }

    public void showAlert(String title, String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener,
                          DialogInterface.OnClickListener listener, String positiveText, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setCancelable(cancelable)
                .setOnCancelListener(cancelListener)
                .setPositiveButton(positiveText, listener);
        // A null or empty title leaves the dialog without one.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // One listener serves both buttons, so it must tell them apart by its which argument.
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, listener);
        }
        builder.show();
    }
}
