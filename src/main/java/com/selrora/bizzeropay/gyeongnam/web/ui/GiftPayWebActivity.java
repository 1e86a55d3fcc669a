/*
 * Hosts the gift web page in a WebActivity. When the activity is relaunched with an Intent that
 * names a callback, it runs that script through the web fragment's bridge. Any attached data goes
 * with the script.
 */
package com.selrora.bizzeropay.gyeongnam.web.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.selrora.bizzeropay.gyeongnam.R;

import unnamed.ErrorLogger;

public class GiftPayWebActivity extends WebActivity {
    /**
     * 선물하기 웹뷰
     *
     */
    public GiftPayWebActivity() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // An Intent with no extras cannot carry a callback, so it is ignored.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // 웹뷰 콜백 호출
        if (intent != null && intent.hasExtra("EXTRA_WEB_CALLBACK")) {
            String callBackName = intent.getStringExtra("EXTRA_WEB_CALLBACK");

            // 웹뷰 콜백 펑션이 없을 경우
            if (TextUtils.isEmpty(callBackName)) {
                // An empty callback name is treated as bad data: the user sees an error dialog and
                // no script runs.
                ErrorLogger.showMessageDialog(this, getString(R.string.err_msg_data), null);
                return;
            }

            // 웹뷰로 전달할 결과 파라미터
            if (intent.hasExtra("EXTRA_WEB_CALLBACK_DATA")) {
                Object data = intent.getExtras().get("EXTRA_WEB_CALLBACK_DATA");
                // The extra is passed as whatever object it was stored as. Without it, callScript
                // runs the callback with no arguments.
                webFragment.getWebView().getBridge().evaluateScript(callBackName, data);
            }
            else {
                webFragment.getWebView().getBridge().callScript(callBackName);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish is called without super, so the back key closes the activity at once.
        finish();
    }
}
