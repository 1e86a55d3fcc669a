/*
 * Holds the bridge given at construction and reaches the web view through it. C returns its
 * argument unchanged.
 */
package com.brilalin.jex.action;

import com.brilalin.jex.WebActionBridge;
import com.brilalin.jex.ui.JexWebView;

/**
 * 웹 액션의 기본 클래스.
 * 하위 클래스가 선언한 _코드_(BridgeMessage) 메소드가 브리지에 액션으로 등록된다.
 */
public class JexBaseWebAction {

    protected WebActionBridge mBridge;

    public JexBaseWebAction(WebActionBridge bridge) {
        mBridge = bridge;
    }

    public JexWebView getWebView() {
        return mBridge.getWebView();
    }

    public static String C(String encoded) {
        return encoded;
    }
}
