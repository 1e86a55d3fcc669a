/*
 * Chooses which web page the inherited web screen opens at launch by rewriting the launching
 * intent's URL extra before the superclass's onCreate runs.
 */
package com.selrora.bizzeropay.gyeongnam.ui;

import android.content.Intent;
import android.os.Bundle;

import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;
import com.brilalin.sws.pref.MemoryPreferenceDelegator;

/**
 * 오류 URL 이 전달되면 그 URL 을, 없으면 인트로 URL 을 웹뷰로 연다.
 */
public class StartAppActivity extends WebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Intent myIntent = getIntent();

        try {

            // The error extra counts only when it is non-null and non-empty; otherwise the URL
            // comes from the in-memory preference store.
            if(myIntent.getStringExtra("EXTRA_ERROR_LGN_000001") != null && !myIntent.getStringExtra("EXTRA_ERROR_LGN_000001").isEmpty()) {
                myIntent.putExtra("EXTRA_WEB_VIEW_URL", myIntent.getStringExtra("EXTRA_ERROR_LGN_000001"));
            } else {
                myIntent.putExtra("EXTRA_WEB_VIEW_URL", MemoryPreferenceDelegator.getInstance().get("KEY_MEM_PREF_MG_INTRO_URL"));
            }

        } catch (Exception e) {
            // On failure the intent keeps whatever extras it already had, and creation still
            // continues below.
            e.printStackTrace();
        }

        // The intent is stored before super.onCreate, so any read of it during the superclass's
        // creation sees the chosen URL.
        setIntent(myIntent);

        super.onCreate(savedInstanceState);
    }
}
