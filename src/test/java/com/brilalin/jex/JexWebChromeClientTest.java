/*
 * Checks that the WebActivity's WebChromeClient turns page alert and confirm calls into native
 * dialogs. The test calls the hooks directly and presses a dialog button through answer. It then
 * checks which JsResult objects end up in the confirmed list.
 */
package com.brilalin.jex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 페이지의 alert/confirm 은 네이티브 대화상자가 되고, 누른 버튼이 페이지에 답이 된다 */
@RunWith(RobolectricTestRunner.class)
public class JexWebChromeClientTest {

    /** 페이지에 확인(confirm)으로 답한 결과들: 취소는 Robolectric 이 기록만 한다 */
    private final List<JsResult> confirmed = new ArrayList<>();

    @Test
    public void alertAndConfirmAnswerThePage() {
        // The client is taken from the WebView's shadow after full setup, so the test exercises
        // the same client the activity installed.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();

        JsResult alert = new JsResult(confirmed::add);
        chrome.onJsAlert(webView, "http://localhost/web", "결제가 완료되었습니다", alert);
        answer("결제가 완료되었습니다", DialogInterface.BUTTON_POSITIVE);
        // Pressing OK on an alert must confirm exactly that result and nothing else.
        assertEquals(List.of(alert), confirmed);

        JsResult no = new JsResult(confirmed::add);
        chrome.onJsConfirm(webView, "http://localhost/web", "취소할까요?", no);
        answer("취소할까요?", DialogInterface.BUTTON_NEGATIVE);
        // Negative on a confirm must cancel it, and the confirmed list stays at the alert alone.
        assertTrue(shadowOf(no).wasCancelled());

        JsResult yes = new JsResult(confirmed::add);
        chrome.onJsConfirm(webView, "http://localhost/web", "취소할까요?", yes);
        answer("취소할까요?", DialogInterface.BUTTON_POSITIVE);
        // The list ends as the alert followed by yes, in press order, proving that the cancelled
        // result was never confirmed.
        assertEquals(List.of(alert, yes), confirmed);
    }

    /**
     * Asserts that the latest dialog shows the expected message before clicking, then idles the
     * main looper so any work posted by the click runs before the next check.
     */
    private static void answer(String message, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
