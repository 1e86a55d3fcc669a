/*
 * Drives per-page loading feedback for a JexWebView. Each page start shows loading and starts a
 * one-second repeating timer on the main looper with a 30-second budget. Each finish or error
 * cancels that timer and hides loading. Errors are logged and handed to MessageDisplayTask on the
 * UI thread. Static helpers let code holding a client read and lower the remaining time or report
 * an error through the same path.
 */
package com.brilalin.jex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilalin.jex.ui.JexWebView;
import com.brilalin.sws.log.DevLog;

import unnamed.MessageDisplayTask;
import unnamed.WebLoadTimeoutTask;

/**
 * 페이지 로딩 클라이언트: 로딩 화면을 띄우고 로딩 시간을 재어, 제한 시간을 넘기거나
 * 오류가 나면 오류 대화상자를 보여준다 (확인을 누르면 다시 불러온다).
 */
public class JexWebClient extends WebViewClient {

    /** 페이지 로딩 제한 시간 (ms) */
    private static final long LOAD_TIMEOUT = 30 * 1000L;

    /** 로그 태그 */
    public final String tag = getClass().getSimpleName();

    /** 웹뷰 */
    public final JexWebView webView;

    /** 로딩 제한까지 남은 시간 (ms) */
    private long remainingTime;

    /** 1초마다 남은 시간을 줄이는 작업 (UI 쓰레드) */
    private Runnable timerTick;

    private final Handler timerHandler = new Handler(Looper.getMainLooper());

    public JexWebClient(JexWebView webView) {
        this.webView = webView;
    }

    /**
     * Static so that code holding a client can change the private countdown.
     */
    public static void subtractRemainingTime(JexWebClient client, long time) {
        client.remainingTime -= time;
    }

    public static long getRemainingTime(JexWebClient client) {
        return client.remainingTime;
    }

    public static void reportError(JexWebClient client, String url, int errorCode, String description) {
        // Routes through onReceivedError, so the timer is cancelled and loading hidden exactly as
        // for a WebView error.
        client.onReceivedError(client.webView, errorCode, description, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        DevLog.iLog(tag, url);
        webView.showLoading();
        startTimer();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        cancelTimer();
        webView.hideLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        DevLog.eLog(tag, errorCode + " " + description + " " + failingUrl);
        cancelTimer();
        webView.hideLoading();
        Activity activity = webView.getActivity();
        activity.runOnUiThread(new MessageDisplayTask(webView, String.valueOf(errorCode), description, failingUrl, activity));
    }

    private void startTimer() {
        // Cancelling first keeps at most one tick chain alive when pages start back to back.
        cancelTimer();
        remainingTime = LOAD_TIMEOUT;
        final WebLoadTimeoutTask task = new WebLoadTimeoutTask(this);
        timerTick = new Runnable() {
            @Override
            public void run() {
                task.run();
                // Re-posts only while this runnable is still the current tick. After cancelTimer
                // nulls the field, a tick already running schedules no further tick.
                if (timerTick == this) {
                    timerHandler.postDelayed(this, 1000L);
                }
            }
        };
        timerHandler.postDelayed(timerTick, 1000L);
    }

    public void cancelTimer() {
        if (timerTick != null) {
            timerHandler.removeCallbacks(timerTick);
            timerTick = null;
        }
    }
}
