/*
 * Sets up GiftPayWebActivity and sends it new intents: one with callback fnGift and data done must
 * make its web fragment load fnGiftdone, and one with an empty callback must show the err_msg_data
 * dialog instead.
 */
package com.selrora.bizzeropay.gyeongnam.web.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selrora.bizzeropay.gyeongnam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** 선물하기 웹 화면: 새 인텐트의 콜백을 페이지에서 부르고, 빈 콜백은 오류를 보인다 */
@RunWith(RobolectricTestRunner.class)
public class GiftPayWebActivityTest {

    @Test
    public void newIntentCallsThePageCallback() {
        ActivityController<GiftPayWebActivity> controller = Robolectric.buildActivity(GiftPayWebActivity.class).setup();
        GiftPayWebActivity activity = controller.get();

        // Callback and data are joined in the loaded URL: fnGift plus done gives fnGiftdone.
        controller.newIntent(new Intent().putExtra("EXTRA_WEB_CALLBACK", "fnGift").putExtra("EXTRA_WEB_CALLBACK_DATA", "done"));
        assertEquals("fnGiftdone", shadowOf(activity.webFragment.getWebView()).getLastLoadedUrl());

        // An empty callback string is treated as missing, which shows the data error.
        controller.newIntent(new Intent().putExtra("EXTRA_WEB_CALLBACK", ""));
        assertEquals(activity.getString(R.string.err_msg_data),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
