/*
 * Collects one six-digit keypad entry, verifies it with the server and can add biometric
 * authentication. onCreate sets the keypad extras, shows the reset button and uses a stored
 * preference to decide whether to start biometric authentication at once or only offer the option.
 * done sends the entry through one of two requests, chosen by action 8448 or 8449. onPinResult
 * either finishes with a true result or first runs biometric authentication when the checkbox is
 * ticked, and onPinError always defers to handleRequestError. A RESULT_OK for request 9216 opens
 * PinTranSettingActivity with action 8467.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pin.tran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.PinPwdActivity;
import com.brilalin.sws.pref.PreferenceDelegator;

import unnamed.PinTranVerifyCallback;
import unnamed.VolleyRequestHandler;
import unnamed.NameSendMessage;
import unnamed.PinRetryClick;
import unnamed.BiometricHelper;
import unnamed.AuthCallback;
import unnamed.BiometricAuthHelper;
import unnamed.PinTranVerifyListener;
import unnamed.PopupLauncher;
import unnamed.AlertDialogHelper;
import unnamed.SendConfigMessage;
import unnamed.ErrorDialogs;

/**
 * 보안키패드 Activity
 *
 */
public class PinTranVerifyActivity extends PinPwdActivity implements PopupLauncher {

    /** Action code 보관 */
    private String actionCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Unlike the setting activities, no entry count is set and the guide data is a single
        // String.
        intent.putExtra("EXTRA_SEC_KEYPAD_MAX_LENGTH", 6);
        intent.putExtra("EXTRA_SEC_KEYPAD_GUIDE_MSG_DATA",
                String.format(getString(R.string.guide_msg_input_tran_pin), 6));

        this.actionCode = getIntent().getAction();

        super.setIntent(intent);
        super.onCreate(savedInstanceState);

        // The bottom layout, hidden in the setting activities, is shown here with the reset button
        // relabelled.
        bottomLayout.setVisibility(View.VISIBLE);
        this.resetButton.setText(getString(R.string.btn_tran_pin_reset));


        // When the stored bio-auth preference equals the resolved string, authentication starts at
        // once with PinTranVerifyListener and the biometric option is hidden.
        if ((BiometricAuthHelper.resolveString(""))
                .equals(PreferenceDelegator.getInstance(this).get("KEY_PREF_APP_CONF_BIO_AUTH_YN"))  ) {
            authenticateUser(this, new PinTranVerifyListener(this));

            this.biometricLayout.setVisibility(View.GONE);

        } else {
            BiometricHelper biometricHelper = BiometricHelper.getInstance(this);
            // The biometric option needs API 23 or later and an available helper; otherwise it
            // stays hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && biometricHelper.isAvailable()) {

                boolean checkBio = false;
                // EXTRA_CHECK_BIO defaults to false, so the option is shown unless the caller
                // passed true.
                if (getIntent().hasExtra("EXTRA_CHECK_BIO")) {
                    checkBio = getIntent().getBooleanExtra("EXTRA_CHECK_BIO", false);
                }
                this.biometricLayout.setVisibility(checkBio ? View.GONE : View.VISIBLE);

            } else {
                this.biometricLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 9216 is handled here, and a result other than RESULT_OK is ignored; every
        // other request code goes to the base class.
        if ( requestCode == 9216 ) {
            if ( Activity.RESULT_OK != resultCode ) {
                return;
            }
            Intent intent = new Intent(this, PinTranSettingActivity.class);
            // 8467 is the two-entry flow of PinTranSettingActivity.
            intent.setAction( String.valueOf(8467));//어떤 작업 할 건지
            startActivity(intent);

        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void done(final Intent intent) {
        // Both checkInput and isInputValid must pass; an invalid entry resets the keypad and
        // nothing is sent.
        if ( !checkInput(intent) ) return;
        if (isInputValid()) {
            try {
                // 8448 sends the entry through requestTranPinCheckVerify, and 8449 sends it
                // through requestTranVerify under CFG_000011; any other action sends nothing.
                if ( String.valueOf(8448).equals(actionCode) ) {
                    requestTranPinCheckVerify(inputValues[0]);

                } else if ( String.valueOf(8449).equals(actionCode) ) {
                    requestTranVerify(inputValues[0]);
                }

            } catch (Exception e) {
                ErrorDialogs.showDefaultErrorDialog(this, e, null);
            }

        }
         else {
            resetKeypad();
        }
    }

    private void authenticateUser(Context context, AuthCallback authCallback) {

        final BiometricHelper biometricHelper = BiometricHelper.getInstance(context);

        // Without API 23 or an available helper, an alert with the helper's status message and
        // PinRetryClick is shown instead of authenticating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && biometricHelper.isAvailable()) {

            // 생체 확인
            // authCallback:Biometric 인증 결과를 전달받는 리스너
            biometricHelper.authenticate(this, authCallback);

        } else {
            AlertDialogHelper.showAlert(context, biometricHelper.getStatusMessage(),
                    new PinRetryClick(this, context));
        }
    }

    /**
     * These static helpers forward unchanged to finishWithResult on the given activity.
     */
    public static void finishTranVerify(PinTranVerifyActivity activity, boolean result, Intent intent) {
        activity.finishWithResult(result, intent);
    }
    public static void finishTranVerifyReset(PinTranVerifyActivity activity, boolean result, Intent intent) {
        activity.finishWithResult(result, intent);
    }
    public static void finishTranVerifyUpdate(PinTranVerifyActivity activity, boolean result, Intent intent) {
        activity.finishWithResult(result, intent);
    }
    private void requestTranVerify(String sendData) throws Exception {
        SendConfigMessage message = new SendConfigMessage();
        message.putConfigValue(sendData);

        VolleyRequestHandler requestHandler = new VolleyRequestHandler(this, this);
        requestHandler.sendMessageRequest("CFG_000011", message, true);
    }

    private void requestTranPinCheckVerify(String pin) throws Exception {
        NameSendMessage message = new NameSendMessage();
        message.setFieldValue(pin);

        VolleyRequestHandler requestHandler = new VolleyRequestHandler(this, this);
        requestHandler.sendMessageRequest("", message, true);
    }

    @Override
    public void onPinResult(Context context, String code, Object result) {
        // Unlike the setting activities, super.onPinResult is not called. When the biometric
        // checkbox is ticked, a reply to either request leads to biometric authentication through
        // PinTranVerifyCallback instead of an immediate finish.
        if ("".equals(code)
                || "CFG_000011".equals(code)) {
            if (biometricCheckBox.isChecked()) {
                authenticateUser(this, new PinTranVerifyCallback(this, context));
            } else {
                // 최초 부모 activity로 verify 성공 결과값 전달
                finishWithResult(true, getIntent());
            }
        }
    }

    @Override
    public void onPinError(Context context, String code, String resultCode, Object result) {
        // Every error goes to handleRequestError whatever its code, and the base onPinError is not
        // called.
        handleRequestError();
    }

}
