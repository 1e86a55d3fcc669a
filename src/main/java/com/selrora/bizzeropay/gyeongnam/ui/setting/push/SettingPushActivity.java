/*
 * Shows push notification settings: switches for push, marketing and payment notices, plus a link
 * to a push limit time screen whose status line is shown or hidden here. Settings load with
 * CFG_000006 on creation, and onActionResult sets the switches, the status line and in-memory
 * values that the limit time screen reads. Push and payment rows flip their switch first and then
 * save, and every save sends all three switch states together as CFG_000004. Marketing changes go
 * through a confirmation dialog, and static helpers give outside code the save and the marketing
 * switch.
 */
package com.selrora.bizzeropay.gyeongnam.ui.setting.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.brilalin.sws.pref.MemoryPreferenceDelegator;

import unnamed.ActionCallback;
import unnamed.AlertDialogHelper;
import unnamed.ConfigResponse;
import unnamed.ConfigTx;
import unnamed.ErrorDialogs;
import unnamed.PushAgreeListener;
import unnamed.StringDecoder;
import unnamed.TextDecoder;
import unnamed.VolleyRequestHandler;

public class SettingPushActivity extends BaseActivity implements ActionCallback {

    private LinearLayout pushSettingLayout;
    private LinearLayout marketingLayout;
    private Switch pushSwitch;
    private Switch marketingSwitch;
    private Switch paymentSwitch;
    private LinearLayout paymentSettingLayout;

    private LinearLayout limitTimeLayout;
    private TextView statusText;

    /**
     * Request handler shared by load and save; it is replaced on every resume.
     */
    private VolleyRequestHandler request;


    private void initViews() {

        initTitleBar(R.id.comm_title_bar);

        pushSettingLayout = super.findViewById(R.id.ll_push_setting);
        pushSwitch = super.findViewById(R.id.btn_switch_push_setting);

        paymentSettingLayout = super.findViewById(R.id.ll_payment_setting);

        marketingLayout = super.findViewById(R.id.ll_marketing_setting);
        marketingSwitch = super.findViewById(R.id.btn_switch_marketing_setting);

        paymentSwitch = super.findViewById(R.id.btn_switch_payment_setting);


        limitTimeLayout = findViewById(R.id.ll_limit_time_setting);


        pushSettingLayout.setOnClickListener(this);
        marketingLayout.setOnClickListener(this);
        paymentSettingLayout.setOnClickListener(this);
        limitTimeLayout.setOnClickListener(this);

        statusText = findViewById(R.id.tv_status);
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);

        switch (v.getId()) {
            case R.id.ll_push_setting:

                // The switch flips before saving, so the request carries the new state; a failed
                // save is undone by the reload in onActionError.
                pushSwitch.setChecked(!pushSwitch.isChecked());

                saveSettings();
                break;

            case R.id.ll_marketing_setting:

                // Marketing is not toggled here; the prompt text depends on the current state, and
                // the choice is handled by PushAgreeListener, which holds this activity.
                AlertDialogHelper.showConfirmDialog(this, getString(R.string.marketing_title),
                        getString(marketingSwitch.isChecked() ? R.string.marketing_msg_n : R.string.marketing_msg_y),
                        new PushAgreeListener(this),
                        getString(R.string.btn_yes),
                        getString(R.string.btn_no));

                break;

            case R.id.ll_payment_setting:

                paymentSwitch.setChecked(!paymentSwitch.isChecked());
                saveSettings();
                break;

            case R.id.ll_limit_time_setting:

                Intent intent = new Intent(this, SettingPushLimitTimeActivity.class);
                // Opens the limit time screen; on return, onActivityResult refreshes the status
                // line from memory preferences.
                startActivityForResult(intent, 8960);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_push);

        initViews();

        // The handler must exist before requestSettings, which uses it.
        request = new VolleyRequestHandler(this, this);
        requestSettings();
    }

    private void saveSettings() {

        try {
            ConfigTx cfgRequest = new ConfigTx();

            // Each save sends all three switch states, not just the changed one, each mapped to
            // one of two decoded strings.
            cfgRequest.setCertifiedField(pushSwitch.isChecked() ? TextDecoder.C("") : StringDecoder.C(""));
            cfgRequest.setSecurityField(marketingSwitch.isChecked() ? TextDecoder.C("") : StringDecoder.C(""));
            cfgRequest.setSessionField(paymentSwitch.isChecked() ? TextDecoder.C("") : StringDecoder.C(""));

            request.sendMessageRequest("CFG_000004", cfgRequest, true);

        } catch (Exception e) {

            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_request), null);
        }
    }


    private void requestSettings() {
        // Load request whose reply fills the switches in onActionResult; it is also reused after a
        // failed save.
        request.sendPathRequest("CFG_000006", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new handler replaces the one made in onCreate, so requests after each resume go
        // through a fresh handler bound to this activity.
        request = new VolleyRequestHandler(this, this);
    }

    @Override
    public void onActionResult(Context context, String code, Object data) {

        try {
            if (code.equals("CFG_000006")) {

                ConfigResponse cfgResponse = new ConfigResponse(data);

                // Each switch is on only when its response field matches the expected decoded
                // string ignoring case; any other value leaves it off, and a null field ends in
                // the error dialog.
                pushSwitch.setChecked(cfgResponse.getPushRegYn().equalsIgnoreCase(TextDecoder.C("")));

                marketingSwitch.setChecked(cfgResponse.getMarketingYn().equalsIgnoreCase(StringDecoder.C("")));
                paymentSwitch.setChecked(cfgResponse.getPushAprNotiYn().equalsIgnoreCase(TextDecoder.C("")));

                statusText.setVisibility(cfgResponse.getPushLimitYn().equalsIgnoreCase(StringDecoder.C("")) ? View.GONE : View.VISIBLE);

                // The push limit flag and times are cached in memory, so the limit time screen
                // starts from them without a request of its own.
                MemoryPreferenceDelegator.getInstance().put("", cfgResponse.getPushLimitYn());
                MemoryPreferenceDelegator.getInstance().put("KEY_PUSH_LMT_STR_TM", cfgResponse.getPushLimitStartTime());
                MemoryPreferenceDelegator.getInstance().put("KEY_PUSH_LMT_END_TM", cfgResponse.getPushLimitEndTime());

            } else if (code.equals("CFG_000004")) {
                // the save response needs no further handling
            }
        } catch (Exception e) {
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_response), null);
        }
    }

    @Override
    public void onActionError(Context context, String code, String resultCode, Object data) {
        // 저장하지 못했으면 서버에 남은 설정으로 스위치를 되돌린다
        if (code.equals("CFG_000004")) {
            requestSettings();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for any result code, so the status line is refreshed from the cached flag however
        // the limit time screen was closed.
        if (requestCode == 8960) {

            String limitTimeStatus = MemoryPreferenceDelegator.getInstance().get("");

            statusText.setVisibility(limitTimeStatus.equalsIgnoreCase(StringDecoder.C("")) ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Static bridges giving outside code access to the private save and the marketing switch of a
     * given instance.
     */
    public static void saveSettingsFor(SettingPushActivity instance) {
        instance.saveSettings();
    }

    public static Switch getMarketingSwitch(SettingPushActivity instance) {
        return instance.marketingSwitch;
    }
}
