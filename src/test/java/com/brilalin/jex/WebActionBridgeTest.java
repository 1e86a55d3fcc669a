/*
 * Drives the JavaScript interface that WebActivity's WebView registers under the default bridge
 * name. Each send posts a JSON request through iWebAction, drains the main looper and returns the
 * newest dialog. The single test depends on its order: the loading dialog from the first request
 * must still be open when the unknown-code error arrives, and WrongFormAction must be registered
 * before its code is sent.
 */
package com.brilalin.jex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import com.brilalin.jex.action.JexBaseWebAction;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BridgeDefaults;
import unnamed.JexMessages;

/** 페이지 → 네이티브: iWebAction 의 메시지가 액션 메소드에 닿고, 잘못된 요청은 브리지 리스너에 오류로 간다 */
@RunWith(RobolectricTestRunner.class)
public class WebActionBridgeTest {

    /** 형식이 틀린 액션 메소드 (BridgeMessage 하나가 아니다) */
    public static class WrongFormAction extends JexBaseWebAction {
        public WrongFormAction(WebActionBridge bridge) {
            super(bridge);
        }

        /**
         * Named after the action code it answers to; a request with code 8999 reaches it only
         * after registerActions has added this instance.
         */
        public void _8999_(String message) {
        }
    }

    /**
     * Assigned from the WebView's JavaScript interface at the start of the test; send uses it, so
     * send works only after that assignment.
     */
    private WebActionBridge bridge;

    @Test
    public void pageMessagesReachActionsAndErrorsReachTheListener() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        bridge = (WebActionBridge) shadowOf(webView).getJavascriptInterface(BridgeDefaults.DEFAULT_BRIDGE_NAME);

        Dialog loading = send("{\"_action_code\":\"1000\"}");
        assertTrue(loading.isShowing());

        assertTrue(errorShown(send("{\"_action_code\":\"9999\"}"), JexMessages.undefinedActionCodeMsg));
        assertFalse("오류는 로딩을 닫는다", loading.isShowing());

        bridge.registerActions(new WrongFormAction(bridge));
        assertTrue(errorShown(send("{\"_action_code\":\"8999\"}"), JexMessages.actionMethodFormatMsg));

        // 4001 은 _action_data 를 읽다 JSONException 을 던진다 (운영 서버 설정에서는 코드 없이 메시지만 보인다)
        Dialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The identity check against the alert taken before sending proves that a new dialog
        // appeared, without relying on its message text.
        Dialog thrown = send("{\"_action_code\":\"4001\"}");
        assertTrue(thrown != before && thrown.isShowing());

        // 실패 응답은 오류 정보를 페이지로 보낸다
        bridge.sendResponse("t", "1000", null, false, "E100", "실패 사유");
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("실패 사유"));
    }

    private Dialog send(String json) {
        bridge.iWebAction(json);
        // Runs any work iWebAction posted to the main looper, so a dialog it shows exists before
        // the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static boolean errorShown(Dialog dialog, String text) {
        // True only when the given dialog is also the newest alert dialog and its message contains
        // the text; a different dialog shown later fails the first check.
        return dialog == ShadowAlertDialog.getLatestAlertDialog()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(text);
    }
}
