/*
 * Edits the push limit time setting: a switch plus start and end times chosen in a time dialog.
 * Initial values come from in-memory preferences rather than a request, and updateTimeViews
 * enables or hides the time rows to match the switch. Toggling the row saves at once as CFG_000007
 * with the current times. The reply updates the switch, the times and the same in-memory values,
 * so the previous screen can refresh its status line. Static accessors let outside code read and
 * set the times, reach the time text views and trigger a save.
 */
package com.selrora.bizzeropay.gyeongnam.ui.setting.push;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.brilalin.sws.pref.MemoryPreferenceDelegator;
import com.brilalin.sws.util.Convert;

import java.util.Calendar;

import unnamed.ActionCallback;
import unnamed.PushLimitTimeMessage;
import unnamed.ErrorDialogs;
import unnamed.PushLimitTimeResponse;
import unnamed.StringCipher;
import unnamed.TextCipher;
import unnamed.TimePickerListener;
import unnamed.VolleyRequestHandler;

public class SettingPushLimitTimeActivity extends BaseActivity implements ActionCallback {

    private LinearLayout limitTimeLayout;
    private Switch limitTimeSwitch;
    private LinearLayout startTimeLayout;
    private LinearLayout endTimeLayout;
    private TextView startTimeText;
    private TextView endTimeText;
    /**
     * Raw time strings as stored and sent; the displayed text is derived from them in
     * updateTimeViews.
     */
    private String startTime;
    private String endTime;

    private VolleyRequestHandler request;

    private void initViews() {

        limitTimeLayout = findViewById(R.id.ll_limit_time_setting);
        limitTimeSwitch = findViewById(R.id.btn_switch_limit_time_setting);

        startTimeLayout = findViewById(R.id.ll_start_time);
        endTimeLayout = findViewById(R.id.ll_end_time);

        startTimeText = findViewById(R.id.tv_start_time);
        endTimeText = findViewById(R.id.tv_end_time);

        limitTimeLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);

        // Starts from the cached values, not a server call; the times are kept even while the
        // switch is off.
        limitTimeSwitch.setChecked(MemoryPreferenceDelegator.getInstance().get("").equalsIgnoreCase(StringCipher.C("")));

        startTime = MemoryPreferenceDelegator.getInstance().get("KEY_PUSH_LMT_STR_TM");
        endTime = MemoryPreferenceDelegator.getInstance().get("KEY_PUSH_LMT_END_TM");

        updateTimeViews();

    }

    private void updateTimeViews() {

        if (limitTimeSwitch.isChecked()) {

            startTimeLayout.setEnabled(true);
            endTimeLayout.setEnabled(true);

            startTimeText.setVisibility(View.VISIBLE);
            endTimeText.setVisibility(View.VISIBLE);

            // An empty time shows placeholder text; otherwise the stored string is formatted with
            // convertKorTime.
            startTimeText.setText(startTime.equals("") ? TextCipher.C("") : Convert.ComDate.strTime.convertKorTime(startTime));
            endTimeText.setText(endTime.equals("") ? StringCipher.C("") : Convert.ComDate.strTime.convertKorTime(endTime));

        } else {

            // Disabled rows ignore taps, so no time picker opens while the limit is off; the
            // stored times stay as they are for a later save.
            startTimeLayout.setEnabled(false);
            endTimeLayout.setEnabled(false);
            startTimeText.setVisibility(View.GONE);
            endTimeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_push_limit_time);
        // The handler is created before initViews, and no request is sent when the screen opens.
        request = new VolleyRequestHandler(this, this);

        initTitleBar(R.id.comm_title_bar);
        initViews();
    }

    @Override
    public void onActionResult(Context context, String code, Object data) {

        try {
            if (code.equals("CFG_000007")) {
                PushLimitTimeResponse cfgResponse = new PushLimitTimeResponse(data);

                // The server reply wins: the switch and both times are overwritten, and the rows
                // are redrawn.
                limitTimeSwitch.setChecked(cfgResponse.readLabel().equalsIgnoreCase(TextCipher.C("")));

                startTime = cfgResponse.readHint();
                endTime = cfgResponse.readValue();

                updateTimeViews();

                // Writing the reply back to memory lets SettingPushActivity recompute its status
                // line when this screen returns.
                MemoryPreferenceDelegator.getInstance().put("", cfgResponse.readLabel());
                MemoryPreferenceDelegator.getInstance().put("KEY_PUSH_LMT_STR_TM", startTime);
                MemoryPreferenceDelegator.getInstance().put("KEY_PUSH_LMT_END_TM", endTime);
            }
        } catch (Exception e) {
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_response), null);
        }
    }

    @Override
    public void onActionError(Context context, String code, String resultCode, Object data) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_limit_time_setting:

                // Toggle, redraw, then save, so the request carries the new switch state with the
                // current times.
                limitTimeSwitch.setChecked(!limitTimeSwitch.isChecked());

                updateTimeViews();
                saveLimitTime();

                break;

            case R.id.ll_start_time:
            case R.id.ll_end_time:

                // Both rows share one picker; the view id tells the listener which time to change.
                showTimePicker(v.getId());

                break;

        }

        // Base click handling runs after the local cases here.
        super.onClick(v);
    }

    private void showTimePicker(int viewId) {
        int hour, minute;

        Calendar now = Calendar.getInstance();

        // The picker opens at the current clock time, not the stored value, and the false argument
        // selects 12-hour mode.
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);

        TimePickerDialog timePicker = new TimePickerDialog(this, new TimePickerListener(this, viewId), hour, minute, false);
        timePicker.show();
    }

    private void saveLimitTime() {

        try {

            PushLimitTimeMessage cfgRequest = new PushLimitTimeMessage();

            // The times are sent as stored even when the limit is switched off.
            cfgRequest.setNameValue(limitTimeSwitch.isChecked() ? TextCipher.C("") : StringCipher.C(""));
            cfgRequest.setCodeValue(startTime);
            cfgRequest.setDataValue(endTime);

            request.sendMessageRequest("CFG_000007", cfgRequest, true);

        } catch (Exception e) {

            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_request), null);
        }
    }


    /**
     * Static accessors exposing the private fields and saveLimitTime to code outside the class;
     * the setters return the time they store.
     */
    public static TextView getStartTimeText(SettingPushLimitTimeActivity instance) {
        return instance.startTimeText;
    }

    public static TextView getEndTimeText(SettingPushLimitTimeActivity instance) {
        return instance.endTimeText;
    }

    public static String getStartTime(SettingPushLimitTimeActivity instance) {
        return instance.startTime;
    }

    public static String getEndTime(SettingPushLimitTimeActivity instance) {
        return instance.endTime;
    }

    public static String setStartTime(SettingPushLimitTimeActivity instance, String time) {
        instance.startTime = time;
        return time;
    }

    public static String setEndTime(SettingPushLimitTimeActivity instance, String time) {
        instance.endTime = time;
        return time;
    }

    public static void saveLimitTimeFor(SettingPushLimitTimeActivity instance) {
        instance.saveLimitTime();
    }
}
