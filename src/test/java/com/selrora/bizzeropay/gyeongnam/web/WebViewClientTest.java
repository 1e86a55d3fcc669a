/*
 * Builds a WebActivity, takes the WebViewClient installed on its WebView and offers it an in-app
 * PIN link with an amount and a callback; the client must decline to override the load and must
 * start no activity.
 */
package com.selrora.bizzeropay.gyeongnam.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 페이지 안의 앱 링크. URL 디코딩의 문자셋 이름이 감춰져 있어(빈 문자열) 디코딩이 실패하므로
 * 어떤 링크도 앱이 가로채지 않고 보통 링크로 열린다.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewClientTest {

    @Test
    public void appLinksLoadAsPlainLinksWhileTheCharsetIsHidden() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();

        // false means the WebView loads the link itself instead of the app handling it.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost/web/pin?TRAN_AMT=1000&callback=fnPin"));
        // Null shows that no screen was started for the link.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
