/*
 * Drives a four-digit secure keypad through one of four flows, chosen by the launching intent's
 * action, and sends the entered values to the server. onCreate writes the keypad length, entry
 * count and guide messages into the intent before the base class is created with it. done forwards
 * each finished entry to the base class, or in two cases straight to a request. onPinResult and
 * onPinError then react to the request code of each reply. The actionCode field, set once in
 * onCreate, picks the branch in done and onPinResult, and the base-class fields inputValues and
 * inputIndex carry the entries between steps.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pin.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.PinPwdActivity;

import unnamed.AlertDialogHelper;
import unnamed.CfgRequestMessage;
import unnamed.ConfigSendTx;
import unnamed.ConfigTxMessage;
import unnamed.ErrorDialogs;
import unnamed.ObfuscatedStore;
import unnamed.PinLockClickListener;
import unnamed.PinLockDialogClickListener;
import unnamed.PinLockSettingClickListener;
import unnamed.VolleyRequestHandler;

/**
 * 핀 잠금 설정 Activity
 */
public class PinLockSettingActivity extends PinPwdActivity {

    /**
     * Action of the launching intent, compared with the string forms of 8464, 8465, 8466 and 8467.
     * A null or unlisted action matches no branch in done or onPinResult.
     */
    private String actionCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The extras below are put on this intent before setIntent and super.onCreate hand it to
        // the base class.
        Intent intent = getIntent();
        intent.putExtra("EXTRA_SEC_KEYPAD_MAX_LENGTH", 4);

        this.actionCode = getIntent().getAction();

        // Two entries, each with its own guide message; the first message is formatted with 4 to
        // match the keypad length, and both entries are later sent together from onPinResult.
        if ( String.valueOf(8464).equals(actionCode) ) {
            intent.putExtra("EXTRA_SEC_KEYPAD_INPUT_CNT", 2);
            intent.putExtra("EXTRA_SEC_KEYPAD_GUIDE_MSG_DATA",
                    new String[]{String.format(getString(R.string.guide_msg_input_pin_lock), 4), getString(R.string.guide_msg_input_re_input)});

        } else if ( String.valueOf(8466).equals(actionCode) ) {
            // A single entry, so no count is set and the guide data is a plain String rather than
            // an array; done sends this one value at once.
            intent.putExtra("EXTRA_SEC_KEYPAD_GUIDE_MSG_DATA",
                    String.format(getString(R.string.guide_msg_input_pin_lock), 4));

        } else if ( String.valueOf(8465).equals(actionCode) ) {  // 현재 PIN + 새로운 PIN
            // Three entries: done checks the first alone with CFG_000002, and the second and third
            // are later sent as a pair with CFG_000003.
            intent.putExtra("EXTRA_SEC_KEYPAD_INPUT_CNT", 3);
            intent.putExtra("EXTRA_SEC_KEYPAD_GUIDE_MSG_DATA",
                    new String[]{String.format(getString(R.string.guide_msg_input_pin_lock), 4),
                            String.format(getString(R.string.guide_msg_input_pin_lock_update), 4),
                            getString(R.string.guide_msg_input_re_input)});

        } else if ( String.valueOf(8467).equals(actionCode) ) {
            // Two entries, sent together in CFG_000003, the same request that 8465 uses for its
            // last two entries.
            intent.putExtra("EXTRA_SEC_KEYPAD_INPUT_CNT", 2);
            intent.putExtra("EXTRA_SEC_KEYPAD_GUIDE_MSG_DATA",
                    new String[]{getString(R.string.guide_msg_input_pin_lock_reset), getString(R.string.guide_msg_input_re_input)});

        } else {
            // Missing or unknown action: a message dialog with PinLockClickListener is shown, yet
            // creation still continues below with only the max length set.
            ErrorDialogs.showMessageDialog(this, getString(R.string.err_msg_data) + ObfuscatedStore.toText("") + getString(R.string.err_msg_not_define_code),
                    new PinLockClickListener(this));
        }

        super.setIntent(intent);
        super.onCreate(savedInstanceState);

        // The bottom layout is hidden in every flow here.
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPinResult(Context context, String code, Object result) {
        // The base class sees every reply first; the branches below act only on the codes that
        // matter to the current flow and ignore the rest.
        super.onPinResult(context, code, result);

        if ( String.valueOf(8464).equals(actionCode) ) {
            if ("".equals(code)) {
                // The collected entries are sent only when isInputValid passes; otherwise
                // resetKeypad is called and nothing is sent.
                if (isInputValid()) {
                    try {
                        // Flag true makes the request carry both entries, inputValues[0] as the
                        // value and inputValues[1] as the tag.
                        sendPinLockRequest(true, inputValues[0], inputValues[1]);
                    } catch (Exception e) {
                        ErrorDialogs.showDefaultErrorDialog(this, e, null);
                    }
                } else {
                    resetKeypad();
                }

            } else if ( "CFG_000001".equals(code) ) {
                // A CFG_000001 reply ends the activity with a true result and no data, the same as
                // in the 8466 branch below.
                this.finishWithResult(true, null);
            }

        } else if ( String.valueOf(8466).equals(actionCode) ) {
            if ( "CFG_000001".equals(code) ) {
                this.finishWithResult(true, null);
            }

        } else if ( String.valueOf(8465).equals(actionCode) ) {
            if ( "CFG_000002".equals(code) ) {
                // The CFG_000002 reply follows the first-entry check sent from done, and here the
                // keypad is reset rather than the activity finished.
                resetKeypad();

            } else if ("".equals(code)) {
                if (isInputValid()) {
                    try {
                        // Index 0 held the entry already checked by CFG_000002, so only indices 1
                        // and 2 go into the update.
                        requestPinLockUpdate(inputValues[1], inputValues[2]);
                    } catch (Exception e) {
                        ErrorDialogs.showDefaultErrorDialog(this, e, null);
                    }
                } else {
                    resetKeypad();
                }

            } else if ( "CFG_000003".equals(code)) {
                // Completion is shown in an alert; this flow passes PinLockDialogClickListener,
                // while 8467 passes PinLockSettingClickListener.
                AlertDialogHelper.showAlert(context, context.getString(R.string.msg_complete_pin_update),
                        new PinLockDialogClickListener(this));
            }

        } else if ( String.valueOf(8467).equals(actionCode) ) {
            if ("".equals(code)) {
                if (isInputValid()) {
                    try {
                        requestPinLockUpdate(inputValues[0], inputValues[1]);

                    } catch (Exception e) {
                        ErrorDialogs.showDefaultErrorDialog(this, e, null);
                    }
                } else {
                    resetKeypad();
                }
            } else if ( "CFG_000003".equals(code) ) {
                AlertDialogHelper.showAlert(context, context.getString(R.string.msg_complete_pin_update),
                        new PinLockSettingClickListener(this));
            }
        }
    }

    @Override
    public void done(final Intent intent) {
        // When checkInput rejects the keypad result, nothing is submitted or sent.
        if ( !checkInput(intent) ) return;

        try {
            if ( String.valueOf(8464).equals(actionCode) ) {
                // submitInput gets the entry at inputIndex; the request for 8464 is sent later
                // from onPinResult, not from here.
                submitInput(inputValues[inputIndex], this);

            } else if ( String.valueOf(8466).equals(actionCode) ) {
                // 8466 bypasses submitInput and sends its only entry at once with the flag false.
                sendPinLockRequest(false, inputValues[0]);

            } else if ( String.valueOf(8465).equals(actionCode) ) {
                // For 8465 only the first entry goes straight to the CFG_000002 check; later
                // entries go through submitInput like the other flows.
                if (inputIndex == 0) {
                    requestPinLockCheck(inputValues[0]);
                } else {
                    this.submitInput(inputValues[inputIndex], this);
                }

            } else if ( String.valueOf(8467).equals(actionCode) ) {
                submitInput(inputValues[inputIndex], this);
            }


        } catch (Exception e) {
            // Failures here are only printed through printStackTraceIfDebug, and no dialog is
            // shown, unlike request failures in onPinResult.
            ErrorDialogs.printStackTraceIfDebug(e);
        }
    }

    /**
     * Builds a CFG_000001 message. With pinUseYn true, sendData needs two values, e.g. (true, a,
     * b) sets value a and tag b; with false only sendData[0] is read and the tag is set empty.
     */
    private void sendPinLockRequest(boolean pinUseYn,
                                      String... sendData) throws Exception {
        CfgRequestMessage request = new CfgRequestMessage();
        request.setLockKeyFor(pinUseYn);
        request.setLockValue(sendData[0]);
        if (pinUseYn) {
            request.setLockTag(sendData[1]);
        } else {
            request.setLockTag("");
        }

        // A new handler is made for each request with this activity as both arguments; the code
        // passed here is the one onPinResult and onPinError compare against.
        VolleyRequestHandler requestHandler = new VolleyRequestHandler(this, this);
        requestHandler.sendMessageRequest( "CFG_000001", request, true);
    }

    public void requestPinLockCheck(String sendData) throws Exception {
        ConfigSendTx message = new ConfigSendTx();
        message.setConfigValue(sendData);

        VolleyRequestHandler requestHandler = new VolleyRequestHandler(this, this);
        requestHandler.sendMessageRequest( "CFG_000002", message, true);
    }

    /**
     * All three static helpers forward their arguments unchanged to finishWithResult on the given
     * activity.
     */
    public static void finishPinLockSetting(PinLockSettingActivity activity, boolean result, Intent intent) {
        activity.finishWithResult(result, intent);
    }
    public static void finishPinLockReset(PinLockSettingActivity activity, boolean result, Intent intent) {
        activity.finishWithResult(result, intent);
    }
    public static void finishPinLockUpdate(PinLockSettingActivity activity, boolean result, Intent intent) {
        activity.finishWithResult(result, intent);
    }
    /**
     * Puts the new value and its confirmation in a CFG_000003 message; 8465 passes inputValues[1]
     * and [2], 8467 passes [0] and [1].
     */
    private void requestPinLockUpdate(String pin, String pinConfirm) throws Exception {
        ConfigTxMessage message = new ConfigTxMessage();
        message.putFirstValue(pin);
        message.putSecondValue(pinConfirm);

        VolleyRequestHandler requestHandler = new VolleyRequestHandler(this, this);
        requestHandler.sendMessageRequest( "CFG_000003", message, true);
    }

    @Override
    public void onPinError(Context context, String code, String resultCode, Object result) {
        super.onPinError(context, code, resultCode, result);
        // A failed CFG_000001 or CFG_000003 ends the activity with a false result, while a failed
        // CFG_000002 check goes to handleRequestError.
        if ( "CFG_000001".equals(code)
                || "CFG_000003".equals(code) ) {
            finishWithResult(false, null);

        } else if ("".equals(code) || "CFG_000002".equals(code)) {
            handleRequestError();
        }
    }

}
