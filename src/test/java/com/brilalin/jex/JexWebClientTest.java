/*
 * Drives the WebActivity's WebViewClient directly to check the page-load timeout. Starting a load
 * shows a loading dialog, and nothing fails at 29 seconds. By 31 seconds the loading dialog is
 * gone and an error alert mentioning -8 is showing, and pressing OK reloads the page exactly once.
 */
package com.brilalin.jex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** 페이지 로딩 제한 시간: 시간을 넘기면 오류를 보이고, 확인을 누르면 다시 불러온다 */
@RunWith(RobolectricTestRunner.class)
public class JexWebClientTest {

    @Test
    public void slowPageTimesOutAndReloadsOnOk() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();

        client.onPageStarted(webView, "http://localhost/web/slow", null);
        // The latest dialog right after onPageStarted is taken to be the loading dialog, so it
        // must be shown synchronously by that call.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // idleFor advances the paused main looper's clock and runs the tasks due by then, so these
        // two steps pin the timeout above 29 seconds and at most 31.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        // No alert may exist yet; the result is null because no alert dialog has been shown in
        // this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(loading.isShowing());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // Only the presence of -8 in the message is checked, not the full wording.
        assertTrue(shadowOf(error).getMessage().toString().contains("-8"));

        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing OK must trigger exactly one reload, counted by the WebView shadow.
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }
}
