/*
 * Hosts WebFragment and forwards every activity result to it, so pages that opened native screens
 * receive their answers. Back presses are offered to the page before the screen closes.
 */
package com.selrora.bizzeropay.gyeongnam.web.ui;

import android.content.Intent;
import android.os.Bundle;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

/**
 * 웹 화면: EXTRA_WEB_VIEW_URL 의 페이지를 웹 프래그먼트에 연다.
 */
public class WebActivity extends BaseActivity {

    /** 웹뷰를 가진 프래그먼트 */
    protected WebFragment webFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // onActivityResult and onBackPressed use this field without a null check, so the layout
        // must supply fr_web as a WebFragment.
        webFragment = (WebFragment) getSupportFragmentManager().findFragmentById(R.id.fr_web);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded. WebFragment acts only on RESULT_OK together with a
        // callback id.
        webFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 페이지가 뒤로 갈 수 있으면 페이지의 뒤로 함수에 맡기고, 아니면 화면을 닫는다.
     */
    @Override
    public void onBackPressed() {
        if (!webFragment.getWebView().onBackKeyPressed()) {
            super.onBackPressed();
        }
    }
}
