/*
 * Opens WebActivity with a WEB_VIEW_URL extra and checks that this URL is loaded. A result for
 * request 8457 must make the page load the callback followed by its data. Back is handled by
 * history: with history the page is asked to go back through uf_back and the activity stays;
 * without it the activity finishes.
 */
package com.selrora.bizzeropay.gyeongnam.web.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import unnamed.IntentExtras;

/** 웹 화면: URL 을 열고, 연 화면의 결과를 페이지에 넘기고, 뒤로 키는 페이지에 맡기거나 닫는다 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensTheUrlHandsResultsToThePageAndBacks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(IntentExtras.WEB_VIEW_URL, "http://localhost/web/main");
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webFragment.getWebView());
        assertEquals("http://localhost/web/main", web.getLastLoadedUrl());

        // 거래 비밀번호 확인(8457)의 결과: 페이지 함수에 데이터를 넘긴다 (스크립트 앞뒤 문자열은 감춰져 있다)
        activity.onActivityResult(8457, Activity.RESULT_OK, new Intent()
                .putExtra(IntentExtras.WEB_CALLBACK, "fnPinDone").putExtra(IntentExtras.WEB_CALLBACK_DATA, "Y"));
        // fnPinDone plus Y gives fnPinDoneY.
        assertEquals("fnPinDoneY", web.getLastLoadedUrl());

        // setCanGoBack only changes the shadow's answer, and the back handling reads that answer
        // to choose between uf_back and finishing.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals("uf_back", web.getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        web.setCanGoBack(false);
        activity.onBackPressed();
        // With no history, back closes the activity.
        assertTrue(activity.isFinishing());
    }
}
