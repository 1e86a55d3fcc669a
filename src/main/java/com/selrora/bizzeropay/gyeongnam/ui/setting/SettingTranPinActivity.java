/*
 * Manages the transaction PIN settings screen: a change row and a reset row that lead to PIN
 * setup, and a biometric switch kept in step with a server config. On creation it fetches config
 * CFG_000006 to set the switch, and each reply arrives in onActionResult, keyed by its code.
 * Turning biometrics on first runs PIN verification and, on success, posts a delayed task;
 * biometric authentication started by requestBioAuth reports to onSuccess, which sends CFG_000004.
 * Turning it off sends CFG_000004 at once. The switch flips only when the CFG_000004 reply
 * arrives, and each confirmed state is also written to the persistent preference store.
 */
package com.selrora.bizzeropay.gyeongnam.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;
import com.brilalin.sws.pref.MemoryPreferenceDelegator;
import com.brilalin.sws.pref.PreferenceDelegator;

import unnamed.ActionCallback;
import unnamed.AlertDialogHelper;
import unnamed.AuthCallback;
import unnamed.BiometricHelper;
import unnamed.ConfigResponse;
import unnamed.ConfigTx;
import unnamed.ErrorConfig;
import unnamed.ErrorDialogs;
import unnamed.BioSettingDecoder;
import unnamed.SettingTranPinCancelListener;
import unnamed.SettingTranPinRunnable;
import unnamed.VolleyRequestHandler;

public class SettingTranPinActivity extends BaseActivity implements ActionCallback, AuthCallback {

    private ViewGroup changeTranNumberItem;
    private ViewGroup resetTranNumberItem;
    /**
     * Shows the server-confirmed biometric state and is set only from replies; its current value
     * also decides which state the next request asks for.
     */
    private Switch bioSwitch;

    /**
     * Starts device biometric authentication with this activity as both host and AuthCallback, so
     * the outcome lands in onSuccess or onFailure.
     */
    private void requestBioAuth() {
        BiometricHelper biometricHelper = BiometricHelper.getInstance(this);
        biometricHelper.authenticate(this, this);
    }

    @Override
    public void onActionError(Context context, String code, String resultCode, Object data) {

    }

    @Override
    public void onActionResult(Context context, String code, Object data) {

        try {
            // Load reply: the switch and the stored preference both take the server's value,
            // overwriting whatever the layout showed.
            if (code.equals("CFG_000006")) {
                ConfigResponse cfgResponse = new ConfigResponse(data);
                bioSwitch.setChecked(cfgResponse.isBioAuth());
                PreferenceDelegator.getInstance(this).put("KEY_PREF_APP_CONF_BIO_AUTH_YN", cfgResponse.getBioAuthYn());
            } else if (code.equals("CFG_000004")) {
                // Save reply: the switch is inverted rather than read from the response, because
                // the request asked for the opposite of the current state; for example, with the
                // switch off, true is sent, and this reply turns it on and stores the value for
                // the on state.
                bioSwitch.setChecked(!bioSwitch.isChecked());
                PreferenceDelegator.getInstance(this).put("KEY_PREF_APP_CONF_BIO_AUTH_YN", bioSwitch.isChecked() ? ErrorConfig.C("") : BioSettingDecoder.C(""));
            }
        } catch (Exception e) {
            // Any failure while parsing or storing, including a null code, ends in the
            // network-response error dialog.
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_response), null);
        }
    }

    /**
     * Sends CFG_000004 carrying the requested biometric flag; the reply goes to listener, which is
     * this activity in every call shown here. Failures while building or sending show the
     * network-request error dialog instead.
     */
    private void requestBioSetting(boolean state, ActionCallback listener) {

        try {
            ConfigTx cfgRequest = new ConfigTx();

            cfgRequest.setSecurityFlag(state);

            new VolleyRequestHandler(this, listener).sendMessageRequest("CFG_000004", cfgRequest, true);
        } catch (Exception e) {
            ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_request), null);
        }
    }

    private void initViews() {

        initTitleBar(R.id.comm_title_bar);

        changeTranNumberItem = super.findViewById(R.id.ll_item_change_tran_number);
        changeTranNumberItem.setOnClickListener(this);
        resetTranNumberItem = super.findViewById(R.id.ll_item_reset_tran_number);
        resetTranNumberItem.setOnClickListener(this);
        bioSwitch = super.findViewById(R.id.btn_switch_bio_setting);
        // Only the surrounding bio row gets a click listener; the switch view itself is given none
        // here.
        super.findViewById(R.id.ll_bio_setting).setOnClickListener(this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // Authentication failure only shows an alert with the message and code; no request is sent
        // and the switch keeps its state.
        AlertDialogHelper.showAlert(this, errorMessage + ErrorConfig.C("") + errorCode + BioSettingDecoder.C(""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result from the web page opened by the reset row; only RESULT_OK continues to PIN setup,
        // with action string 8467 instead of the 8465 used by the change row.
        if (requestCode == 9216) {

            if (resultCode != RESULT_OK) {
                return;
            }

            Intent intentPinSetting = new Intent(this, PinTranSettingActivity.class);
            intentPinSetting.setAction(String.valueOf(8467));

            startActivity(intentPinSetting);
        } else if (requestCode == 8448) {

            // PIN verification before enabling biometrics succeeded; the follow-up step is posted
            // 500 ms later on a Handler for the current thread's Looper instead of running inline.
            if (resultCode == RESULT_OK) {
                new Handler().postDelayed(new SettingTranPinRunnable(this), 500);
            }
        } else {
            // Request codes not handled here go to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSuccess() {
        // Biometric authentication passed, so the server is asked for the opposite of the current
        // switch state.
        requestBioSetting(!bioSwitch.isChecked(), this);
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs before the row-specific cases.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.ll_item_change_tran_number:

                Intent intentPinSetting = new Intent(this, PinTranSettingActivity.class);
                intentPinSetting.setAction(String.valueOf(8465));
                startActivity(intentPinSetting);
                break;

            case R.id.ll_item_reset_tran_number:

                // The reset page URL comes from the in-memory preference store, and the result is
                // expected back under request code 9216.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("EXTRA_WEB_VIEW_URL", MemoryPreferenceDelegator.getInstance().get("KEY_MEM_PREF_MG_PHONE_CERT_URL"));
                startActivityForResult(intent, 9216);
                break;

            case R.id.ll_bio_setting:

                // Below API 23 (M), or when the helper reports biometrics unavailable, only a
                // status message is shown and no request is sent from here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !BiometricHelper.getInstance(this).isAvailable()) {
                    AlertDialogHelper.showAlertWithListener(this,
                            BiometricHelper.getInstance(this).getStatusMessage(), new SettingTranPinCancelListener(this));
                } else if (!bioSwitch.isChecked()) {

                    // turning biometrics on requires verifying the transaction PIN first
                    Intent verifyIntent = new Intent(this, PinTranVerifyActivity.class);
                    verifyIntent.setAction(String.valueOf(8448));
                    verifyIntent.putExtra("EXTRA_CHECK_BIO", true);
                    startActivityForResult(verifyIntent, 8448);
                } else {
                    // Turning biometrics off needs no PIN or biometric check; the request asks for
                    // false, the inverse of the checked switch.
                    requestBioSetting(!bioSwitch.isChecked(), this);
                }
                break;
        }
    }

    private void loadBioSetting() {
        // Fetches the current config; the reply is handled under CFG_000006 in onActionResult.
        new VolleyRequestHandler(this, this).sendPathRequest("CFG_000006", true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_tran_pin);

        initViews();
        // Views must be bound before loading, since the reply writes to bioSwitch.
        loadBioSetting();
    }

    /**
     * Static bridges that let code outside the class call the private requestBioAuth and
     * requestBioSetting on a given instance.
     */
    public static void requestBioAuth(SettingTranPinActivity instance) {
        instance.requestBioAuth();
    }

    public static void requestBioSetting(SettingTranPinActivity instance, boolean isSelected, ActionCallback callback) {
        instance.requestBioSetting(isSelected, callback);
    }
}
