/*
 * Wraps JexWebView so that every constructor registers the three action sets with its bridge and
 * installs the app's WebViewClient. showLoading and hideLoading are backed by an
 * AnimatedLoadingDialog. The back key is first offered to the page's uf_back script.
 */
package com.selrora.bizzeropay.gyeongnam.web.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.selrora.bizzeropay.gyeongnam.web.WebViewClient;
import com.selrora.bizzeropay.gyeongnam.web.action.AppDefaultAction;
import com.selrora.bizzeropay.gyeongnam.web.action.UserManageAction;
import com.selrora.bizzeropay.gyeongnam.web.action.ZeroPayAction;
import com.brilalin.jex.WebActionBridge;
import com.brilalin.jex.ui.JexWebView;

import unnamed.AnimatedLoadingDialog;

public class CommWebView extends JexWebView {


    /**
     * WebAction 등록 및 WebViewClient 설정
     */
    private void setupBridge() {

        // The dialog is created here and not in the field declaration. Every constructor calls
        // this method, so loadingDialog is set before showLoading or hideLoading can use it.
        this.loadingDialog  = new AnimatedLoadingDialog(mContext);
        WebActionBridge bridge = getBridge();
        bridge.registerActions(new AppDefaultAction(bridge));
        bridge.registerActions(new UserManageAction(bridge));
        bridge.registerActions(new ZeroPayAction(bridge));

        // WebViewClient 지정
        setWebViewClient(new WebViewClient(this));
    }
    private AnimatedLoadingDialog loadingDialog;


    @Override
    public void showLoading()
    {
        loadingDialog.showAnimated();
    }

    @Override
    public void hideLoading()
    {
        loadingDialog.dismissLoading();
    }

    public CommWebView(Context context)
    {
        super(context);
        setupBridge();
    }

    public CommWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setupBridge();
    }

    public CommWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setupBridge();
    }

    @Override
    public boolean onBackKeyPressed()
    {
        // The page's uf_back script runs on every back press. The return value only reports
        // whether the WebView has history to go back to.
        getBridge().callScript("uf_back");
        return canGoBack();
    }

}
