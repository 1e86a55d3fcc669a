/*
 * Loops on its own thread, calling CommonUtil.checkRooting and sleeping sleepTime between checks.
 * On the first positive numeric result it posts applyPolicy to the main looper and ends, so checks
 * stop after one detection. The rooting index chooses between a yes/no dialog, a long toast, or a
 * toast followed by finishAffinity on an Activity context. stopRootingCheckThread clears the flag
 * and interrupts the sleep, and removeTimer drops a policy post that has not run yet.
 */
package com.WellaVik.mVaccine.b2b2c.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.selrora.bizzeropay.gyeongnam.R;

/**
 * 주기적으로 단말의 루팅 여부를 검사하고, 루팅이 발견되면 정책(CommonUtil.ROOTING_*)에 따라 처리하는 스레드.
 * ROOTING_EXIT_APP: 알리고 앱 종료, ROOTING_YES_OR_NO: 계속 사용할지 묻기, ROOTING_YES: 알리고 계속 사용.
 */
public class RootingCheckThread extends Thread {
    private static final String TAG = "RootingCheckThread";
    /** 기본 검사 간격 (ms) */
    static final long DEFAULT_SLEEP_TIME = 60 * 1000L;

    private final Context context;
    private final boolean scanYN;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int rootingIndex = CommonUtil.ROOTING_EXIT_APP;
    private long sleepTime = DEFAULT_SLEEP_TIME;
    /**
     * Volatile because another thread clears it, while the loop and applyPolicy on the main thread
     * read it.
     */
    private volatile boolean running = true;

    public RootingCheckThread(Context context, boolean scanYN) {
        this.context = context;
        this.scanYN = scanYN;
    }

    public static String decodeString(String s) {
        return s;
    }

    public void setRootingIndex(int rootingIndex) {
        this.rootingIndex = rootingIndex;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setTimerTimeForDebug(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    @Override
    public void run() {
        while (running) {
            String result = CommonUtil.checkRooting(context, scanYN);
            if (Global.debug) Log.d(TAG, "rooting check: " + result);
            // Rechecked after checkRooting so a stop requested during the check does not trigger
            // the policy.
            if (running && isRooted(result)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        applyPolicy();
                    }
                });
                return;
            }
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException e) {
                // An interrupt, such as the one stopRootingCheckThread sends, ends the thread
                // instead of continuing the loop.
                return;
            }
        }
    }

    /** 검사 결과 코드가 0 보다 크면 루팅 */
    static boolean isRooted(String result) {
        try {
            // For example, " 1 " gives true and "0" gives false. Null or non-numeric text throws,
            // and the result is false.
            return Integer.parseInt(result.trim()) > 0;
        } catch (RuntimeException e) {
            return false;
        }
    }

    void applyPolicy() {
        if (!running) return;
        Activity activity = context instanceof Activity ? (Activity) context : null;
        // With no Activity, or one that is finishing, this branch is skipped. Because the index is
        // not ROOTING_YES either, control reaches the exit branch.
        if (rootingIndex == CommonUtil.ROOTING_YES_OR_NO && activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.vaccine_rooting_ask)
                    .setCancelable(false)
                    .setPositiveButton(R.string.vaccine_yes, null)
                    .setNegativeButton(R.string.vaccine_no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitApp();
                        }
                    })
                    .show();
        } else if (rootingIndex == CommonUtil.ROOTING_YES) {
            Toast.makeText(context, R.string.vaccine_rooting_notice, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, R.string.vaccine_rooting_exit, Toast.LENGTH_LONG).show();
            exitApp();
        }
    }

    private void exitApp() {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }

    /** 아직 처리되지 않은 알림을 지운다. */
    public void removeTimer() {
        handler.removeCallbacksAndMessages(null);
    }

    public void stopRootingCheckThread() {
        running = false;
        interrupt();
    }
}
