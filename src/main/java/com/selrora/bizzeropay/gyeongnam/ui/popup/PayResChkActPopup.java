/*
 * Shows a payment-in-progress popup with a row of five progress dots while it polls the server for
 * the result of one transaction, identified by the trade date and sequence from the launching
 * intent. onResume starts a Timer that runs a PayResultTask every three seconds, and onPause
 * cancels it, so polling runs only while the screen is in the foreground. Responses come back
 * through the PopupLauncher callbacks for code "ZERO_000007". An empty result code stops polling
 * with a network error. An empty value opens the completion web page and closes the popup. The dot
 * state, progressIndex and progressContainer, is shared with ProgressRunnable, which draws on the
 * UI thread.
 */
package com.selrora.bizzeropay.gyeongnam.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;
import com.brilalin.sws.pref.MemoryPreferenceDelegator;

import java.util.Timer;

import unnamed.AlertDialogHelper;
import unnamed.CodedException;
import unnamed.ErrorDialogs;
import unnamed.KeyValueSeparator;
import unnamed.PayResChkFinishDialogListener;
import unnamed.PayResChkFinishListener;
import unnamed.PayResultTask;
import unnamed.PopupLauncher;
import unnamed.ProgressRunnable;
import unnamed.RequestMessage;
import unnamed.VolleyRequestHandler;

/**
 * 결제진행
 */
public class PayResChkActPopup extends BaseActivity implements PopupLauncher
{
    /**
     * 진행될 점 개수
     */
    private final int dotCount = 5;
    /**
     * 진행바의 진행위치
     */
    private int progressIndex = -1;
    /**
     * 진행바 부모 컨테이너 뷰
     */
    private ViewGroup progressContainer;
    /**
     * 거래일자
     */
    private String payTranDt = null;
    /**
     * 거래일련번호
     */
    private String paySeq = null;
    /**
     * 결제 결과 폴링 타이머
     */
    private Timer timer;


    /**
     * 화면 초기화 작업.
     */
    private void initViews() {

        initProgressDots();
    }

    /**
     * 진행바들을 초기화한다.
     */
    private void initProgressDots() {
        // Removing the old views first means a second call rebuilds exactly dotCount dots instead
        // of appending more.
        progressContainer = findViewById(R.id.ll_progress_container);
        progressContainer.removeAllViews();

        for (int i = 0; i < dotCount; i++) {
            View viewItem = View.inflate(this, R.layout.item_progress_dot, null);
            // The tag holds the dot's position, from 0 to dotCount - 1.
            viewItem.setTag(i);

            ImageView image = viewItem.findViewById(R.id.iv_progress_dot);
            image.setBackgroundResource(R.drawable.shape_item_progress_dot);

            progressContainer.addView(viewItem);

        }

        // Reset to -1 so that the nextProgressDot call below moves it to 0, the first dot.
        progressIndex = -1;

        nextProgressDot();
    }

    /**
     * 다음 진행바를 UI쓰레드에서 그린다.
     */
    private void nextProgressDot() {
        progressIndex++;
        // View changes must run on the UI thread. runOnUiThread runs the Runnable at once if
        // called from that thread, and posts it otherwise.
        runOnUiThread(new ProgressRunnable(this));
    }

    /**
     * 전달받은 데이터를 읽어들인다.
     */
    private void readIntentExtras() {
        // getExtras returns null when the intent carries no extras, hence the null check below.
        Bundle extras = getIntent().getExtras();

        if(extras != null){
            if(extras.containsKey("EXTRA_PAY_TRAN_DT"))
                payTranDt = extras.getString("EXTRA_PAY_TRAN_DT");

            if(extras.containsKey("EXTRA_PAY_TRAN_SEQ"))
                paySeq = extras.getString("EXTRA_PAY_TRAN_SEQ");
        }

        // The date is checked before the sequence, and each check returns after its dialog, so at
        // most one error dialog appears. The popup stays open, and onResume then skips polling
        // because a value is empty.
        if(TextUtils.isEmpty(payTranDt)){
            StringBuilder errorMessageBuilder = new StringBuilder();
            errorMessageBuilder.append(getString(R.string.err_msg_not_pay_data)).append(CodedException.xorDecode("")).append(getString(R.string.err_msg_data));

            ErrorDialogs.showMessageDialog(this, errorMessageBuilder.toString(), null);
            return;
        }

        if(TextUtils.isEmpty(paySeq)){
            StringBuilder errorMessageBuilder = new StringBuilder();
            errorMessageBuilder.append(getString(R.string.err_msg_data)).append(KeyValueSeparator.decode("")).append(getString(R.string.err_msg_not_pay_data));

            ErrorDialogs.showMessageDialog(this, errorMessageBuilder.toString(), null);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pupup_pay_res_chk);
        // The extras must be read before onResume runs, because onResume decides from them whether
        // to poll.
        readIntentExtras();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If either value is missing, no timer is started and the screen only shows the dots.
        if (!TextUtils.isEmpty(payTranDt) && !TextUtils.isEmpty(paySeq)) {
            startPolling();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
        // Cancelling here and rescheduling in onResume keeps the task from running while the
        // screen is hidden.
        cancelTimer();
    }

    @Override
    public void showPopupWithTitle(Context context, String trCode, String message, Object data) {
        // Only the payment-result code is handled. The timer is cancelled before the dialog so
        // that no further polls are scheduled while it is shown.
        if("ZERO_000007".equals(trCode)) {
            cancelTimer();
            ErrorDialogs.showDetailDialog(this, VolleyRequestHandler.getErrorMessage(this, trCode, message, data), message, new PayResChkFinishDialogListener(this));
        }
    }

    @Override
    public void showPopup(Context context, String type, Object data) {
        if("ZERO_000007".equals(type)){
            try {
                RequestMessage payResChkRes = new RequestMessage(data);
                String tranResCode = payResChkRes.getResponseValue();
                // An empty response code ends polling with a network error alert.
                if(TextUtils.isEmpty(tranResCode)) {
                    cancelTimer();
                    AlertDialogHelper.showAlertDialog(this, getString(R.string.err_tran_network_default_msg), new PayResChkFinishListener(this));
                    return;
                } else {
                    // An empty value is treated as the finished result. The URL is the stored
                    // completion URL, then the trade date and sequence, each joined by the
                    // separator strings from CodedException.xorDecode and
                    // KeyValueSeparator.decode. Any other value changes nothing, and the timer
                    // keeps polling.
                    if(payResChkRes.isValueEmpty()) {
                        String payCmplUrl = MemoryPreferenceDelegator.getInstance().get("KEY_MEM_PREF_MG_ZERO_CMPL_URL");

                        StringBuilder actualUrlBuilder = new StringBuilder();
                        actualUrlBuilder.append(payCmplUrl).append(CodedException.xorDecode("")).append(payTranDt);
                        actualUrlBuilder.append(KeyValueSeparator.decode("")).append(paySeq);

                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("EXTRA_WEB_VIEW_URL", actualUrlBuilder.toString());
                        startActivity(intent);
                        // Finishing removes this popup from the back stack under the web page.
                        // onPause then runs and cancels the timer.
                        finish();
                        return;
                    }
                }
            } catch (Exception e) {
                // Errors here show the default error dialog but leave the timer running, so
                // polling continues.
                ErrorDialogs.showDefaultErrorDialog(this, e, null);
            }
        }
    }

    /**
     * PollingTimer를 중지한다.
     */
    private void cancelTimer() {
        if(timer != null) {
            // purge drops cancelled tasks from the queue, and cancel stops future runs, although a
            // run already in progress still finishes. Setting the field to null lets later calls
            // skip the cancel.
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 폴링방식으로 결제 요청 여부를 수행한다.
     */
    private void startPolling() {
        VolleyRequestHandler reqHandler = new VolleyRequestHandler(this, this);

        // A TimerTask cannot be scheduled twice, so each call builds a new task.
        PayResultTask task = new PayResultTask(this, reqHandler, this);

        // Cancelling first means repeated onResume calls never leave two timers polling.
        cancelTimer();
        // A cancelled Timer cannot take new tasks, so a new one is created each time. Its tasks
        // run on the Timer's own background thread.
        timer = new Timer();
        // 3초 후에 3초 마다 수행한다.
        timer.scheduleAtFixedRate(task, 3000, 3000);
    }

    // 폴링 작업과 진행바 Runnable에서 사용하는 접근자

    public static int getProgressIndex(PayResChkActPopup popup) {
        return popup.progressIndex;
    }

    public static ViewGroup getProgressContainer(PayResChkActPopup popup) {
        return popup.progressContainer;
    }

    public static String getPaySeq(PayResChkActPopup popup) {
        return popup.paySeq;
    }

    /**
     * Rebuilds all dots and restarts the progress at the first dot.
     */
    public static void callInitProgressDots(PayResChkActPopup popup) {
        popup.initProgressDots();
    }

    public static void callCancelTimer(PayResChkActPopup popup) {
        popup.cancelTimer();
    }

    public static String getPayTranDt(PayResChkActPopup popup) {
        return popup.payTranDt;
    }

    public static void callNextProgressDot(PayResChkActPopup popup) {
        popup.nextProgressDot();
    }
}
