/*
 * Checks which URL StartAppActivity loads into its WebView. With a plain intent it loads the intro
 * URL stored in MemoryPreferenceDelegator; an intent carrying the error extra loads that URL
 * instead. Both cases go through loadedUrl, which builds the activity and reads the shadow
 * WebView's last loaded URL.
 */
package com.selrora.bizzeropay.gyeongnam.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.brilalin.sws.pref.MemoryPreferenceDelegator;
import com.selrora.bizzeropay.gyeongnam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 웹 시작 화면: 시작이 받아 둔 인트로 URL 을, 오류 URL 이 오면 그것을 연다 */
@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {

    @Test
    public void opensTheIntroUrlOrTheGivenErrorUrl() {
        // The entry is put before the activity is built and stays set for the second case, so the
        // error URL has to take precedence over it.
        MemoryPreferenceDelegator.getInstance().put("KEY_MEM_PREF_MG_INTRO_URL", "http://localhost/web/intro");
        assertEquals("http://localhost/web/intro", loadedUrl(new Intent()));

        Intent error = new Intent(RuntimeEnvironment.getApplication(), StartAppActivity.class)
                .putExtra("EXTRA_ERROR_LGN_000001", "http://localhost/web/login-error");
        assertEquals("http://localhost/web/login-error", loadedUrl(error));
    }

    private static String loadedUrl(Intent intent) {
        // setup runs create, start and resume, so any load made in those callbacks has already
        // happened when the last loaded URL is read.
        Activity activity = Robolectric.buildActivity(StartAppActivity.class, intent).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }
}
