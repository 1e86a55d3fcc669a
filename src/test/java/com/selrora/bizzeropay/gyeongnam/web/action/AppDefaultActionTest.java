/*
 * Sends action JSON through the JavaScript bridge of a WebActivity and checks what each code does.
 * 1000 and 1001 show and hide a dialog, 3000 clears history, and 4001 or 4002 ask and load the
 * callback on the chosen button. 5000 starts an outside activity, 6000 shows nothing new, and 7000
 * finishes the screen with RESULT_OK. send builds the message and idles the main looper so posted
 * UI work has run; click checks the dialog text and presses a button.
 */
package com.selrora.bizzeropay.gyeongnam.web.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import com.brilalin.jex.WebActionBridge;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.BridgeDefaults;

/**
 * AppDefaultAction 의 액션. 데이터의 키는 감춰져 있어(빈 문자열) 제목, 콜백, 인자가 모두 "" 키의 값이다.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDefaultActionTest {

    /**
     * Set at the start of the test before send is first called.
     */
    private WebActionBridge bridge;

    @Test
    public void actionsOfThePage() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView web = shadowOf(webView);
        // The object registered on the WebView under the default bridge name is the one the page
        // would call.
        bridge = (WebActionBridge) web.getJavascriptInterface(BridgeDefaults.DEFAULT_BRIDGE_NAME);

        send("1000", null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        send("1001", null);
        // The latest dialog is the one 1000 showed, and after 1001 it is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        send("3000", null);
        assertTrue(web.wasClearHistoryCalled());

        send("4001", "{\"\":\"fnOk\"}");
        click(DialogInterface.BUTTON_POSITIVE);
        // The loaded URL repeats the callback value: fnOk becomes fnOkfnOk.
        assertEquals("fnOkfnOk", web.getLastLoadedUrl());

        send("4002", "{\"\":\"fnNo\"}");
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("fnNofnNo", web.getLastLoadedUrl());

        send("5000", "{\"\":\"http://localhost/outside\"}");
        // The started intent's data is the URL given in the action data.
        assertEquals("http://localhost/outside", shadowOf(activity).getNextStartedActivity().getDataString());

        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        send("6000", null); // 팝업 문구가 감춰져 있어(빈 문자열) 아무것도 보이지 않는다
        // assertSame proves 6000 made no new AlertDialog.
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());

        // 넘기는 액션: 웹 화면의 리스너가 결과로 화면을 닫는다
        send("7000", "{}");
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    private void send(String code, String data) {
        // Builds {"_action_code":"1000"}, or with data
        // {"_action_code":"4001","_action_data":{...}}; data is inserted as is, so it must already
        // be JSON.
        bridge.iWebAction("{\"_action_code\":\"" + code + "\"" + (data == null ? "" : ",\"_action_data\":" + data) + "}");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message must begin with "fn", the start of the callback text; substring(0, 2) needs
        // at least two characters.
        assertEquals("fn", shadowOf(dialog).getMessage().toString().substring(0, 2));
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
