/*
 * Runs a six-digit secure keypad for one of three flows chosen by the intent action, and sends the
 * entries to the server as a CFG_000005 update. onCreate puts the keypad length, entry count and
 * guide messages on the intent before handing it to the base class. done passes each finished
 * entry on, except the first entry of 8465, which is sent as a separate check. onPinResult sends
 * the update once the entries are valid and reacts to the CFG_000005 reply, and onPinError handles
 * failures. The actionCode field, set in onCreate, selects the branch in done and onPinResult.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pin.tran;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.PinPwdActivity;
import com.selrora.bizzeropay.gyeongnam.ui.popup.PinTranSetCmplActPopup;
import com.brilalin.jex.WebActionBridge;

import unnamed.PinTranConfirmListener;
import unnamed.VolleyRequestHandler;
import unnamed.PinTranSettingCancelListener;
import unnamed.CfgSendMessage;
import unnamed.NameSendMessage;
import unnamed.AlertDialogHelper;
import unnamed.ErrorDialogs;
import unnamed.PinTranSettingClickListener;

public class PinTranSettingActivity extends PinPwdActivity {
    /**
     * Action of the launching intent; a null or unlisted value matches none of the branches in
     * done or onPinResult.
     */
    private String actionCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Six digits here, against four in the lock flow; the same 6 is formatted into the guide
        // messages below.
        intent.putExtra("EXTRA_SEC_KEYPAD_MAX_LENGTH", 6);

        this.actionCode = getIntent().getAction();

        if ( String.valueOf(8464).equals(actionCode) ) {
            // Two entries, sent together in CFG_000005 from onPinResult.
            intent.putExtra("EXTRA_SEC_KEYPAD_INPUT_CNT", 2);
            intent.putExtra("EXTRA_SEC_KEYPAD_GUIDE_MSG_DATA",
                    new String[]{String.format(getString(R.string.guide_msg_input_tran_pin_reg), 6),
                            getString(R.string.guide_msg_input_re_input)});

        } else if ( String.valueOf(8465).equals(actionCode) ) {  // 현재 PIN + 새로운 PIN
            // Three entries: done checks the first alone, and the other two make up the update.
            intent.putExtra("EXTRA_SEC_KEYPAD_INPUT_CNT", 3);
            intent.putExtra("EXTRA_SEC_KEYPAD_GUIDE_MSG_DATA",
                    new String[]{String.format(getString(R.string.guide_msg_input_tran_pin), 6),
                            String.format(getString(R.string.guide_msg_input_tran_pin_update), 6),
                            getString(R.string.guide_msg_input_re_input)});

        } else if ( String.valueOf(8467).equals(actionCode) ) {
            // Two entries and the same CFG_000005 update as 8464, but completion is reported in an
            // alert rather than by starting a popup activity; PinTranVerifyActivity launches this
            // flow.
            intent.putExtra("EXTRA_SEC_KEYPAD_INPUT_CNT", 2);
            intent.putExtra("EXTRA_SEC_KEYPAD_GUIDE_MSG_DATA",
                    new String[]{String.format(getString(R.string.guide_msg_input_tran_pin_update), 6),
                            getString(R.string.guide_msg_input_re_input)});

        } else {
            // Unrecognised action: a message dialog with PinTranSettingCancelListener is shown,
            // and creation continues with only the length extra set.
            ErrorDialogs.showMessageDialog(this, getString(R.string.err_msg_data) + WebActionBridge.decodeString("") +
                    getString(R.string.err_msg_not_define_code),
                    new PinTranSettingCancelListener(this));
        }

        // setIntent comes before super.onCreate so that the base class is created with the extras
        // added above.
        super.setIntent(intent);
        super.onCreate(savedInstanceState);

        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPinResult(Context context, String code, Object result) {
        super.onPinResult(context, code, result);

        if ( String.valueOf(8464).equals(actionCode) ) {
            if ("".equals(code)) {
                // Both entries must pass isInputValid before the update is sent; otherwise the
                // keypad is reset.
                if (isInputValid()) {
                    try {
                        requestTranPinUpdate( inputValues[0], inputValues[1] );
                    } catch (Exception e) {
                        ErrorDialogs.showDefaultErrorDialog(this, e, null);
                    }
                } else {
                    resetKeypad();
                }

            } else if ( "CFG_000005".equals(code)) {
                // The activity is finished with a true result, and PinTranSetCmplActPopup is then
                // started from the reply's context.
                this.finishWithResult(true, null);
                startActivity(new Intent(context, PinTranSetCmplActPopup.class));
            }

        } else if ( String.valueOf(8467).equals(actionCode) ) {
            if ("".equals(code)) {
                if (isInputValid()) {
                    try {
                        requestTranPinUpdate( inputValues[0], inputValues[1] );
                    } catch (Exception e) {
                        ErrorDialogs.showDefaultErrorDialog(this, e, null);
                    }
                } else {
                    resetKeypad();
                }
            } else if ( "CFG_000005".equals(code)) {
                // 8467 and 8465 show the same completion message but give the alert different
                // listeners.
                AlertDialogHelper.showAlert(context, context.getString(R.string.msg_complete_tran_pin_update),
                        new PinTranSettingClickListener(this));
            }

        } else if ( String.valueOf(8465).equals(actionCode) ) {
            if ("".equals(code)) {
                resetKeypad();
            } else if ("".equals(code)) {
                if (isInputValid()) {
                    try {
                        // Index 0 was the entry sent by requestTranPinCheck, so indices 1 and 2
                        // form the update.
                        requestTranPinUpdate(inputValues[1], inputValues[2]);
                    } catch (Exception e) {
                        ErrorDialogs.showDefaultErrorDialog(this, e, null);
                    }
                } else {
                    resetKeypad();
                }
            } else if ( "CFG_000005".equals(code) ) {
                AlertDialogHelper.showAlert(context, context.getString(R.string.msg_complete_tran_pin_update),
                        new PinTranConfirmListener(this));
            }
        }
    }

    /**
     * Puts the value and its confirmation in the first and second fields of a CFG_000005 message;
     * 8464 and 8467 pass indices 0 and 1, and 8465 passes 1 and 2.
     */
    private void requestTranPinUpdate(String pin, String pinConfirm) throws Exception {
        CfgSendMessage message = new CfgSendMessage();
        message.setFirstField(pin);
        message.setSecondField(pinConfirm);

        // A new handler is made for each request, with this activity as both arguments.
        VolleyRequestHandler requestHandler = new VolleyRequestHandler(this, this);
        requestHandler.sendMessageRequest("CFG_000005", message, true);
    }

    /**
     * Each static helper forwards unchanged to finishWithResult on the given activity.
     */
    public static void finishTranPinSetting(PinTranSettingActivity activity, boolean result, Intent intent) {
        activity.finishWithResult(result, intent);
    }
    public static void finishTranPinReset(PinTranSettingActivity activity, boolean result, Intent intent) {
        activity.finishWithResult(result, intent);
    }
    public static void finishTranPinUpdate(PinTranSettingActivity activity, boolean result, Intent intent) {
        activity.finishWithResult(result, intent);
    }

    @Override
    public void done(final Intent intent) {
        // Nothing is submitted when checkInput rejects the keypad result.
        if ( !checkInput(intent) ) return;

        try {
            if ( String.valueOf(8464).equals(actionCode) ) {
                submitInput(inputValues[inputIndex], this);

            } else if ( String.valueOf(8465).equals(actionCode) ) {
                // Only the first entry of 8465 bypasses submitInput and goes to
                // requestTranPinCheck instead.
                if (inputIndex == 0) {
                    requestTranPinCheck(inputValues[0]);
                } else {
                    submitInput(inputValues[inputIndex], this);
                }

            } else if ( String.valueOf(8467).equals(actionCode) ) {
                submitInput(inputValues[inputIndex], this);
            }
        } catch (Exception e) {
            // Errors are only printed through printStackTraceIfDebug.
            ErrorDialogs.printStackTraceIfDebug(e);
        }
    }

    /**
     * Wraps one entry in a NameSendMessage, with the same message type and request code as
     * requestTranPinCheckVerify in PinTranVerifyActivity.
     */
    public void requestTranPinCheck(String sendData) throws Exception {
        NameSendMessage message = new NameSendMessage();
        message.setFieldValue(sendData);

        VolleyRequestHandler requestHandler = new VolleyRequestHandler(this, this);
        requestHandler.sendMessageRequest( "", message, true);
    }

    @Override
    public void onPinError(Context context, String code, String resultCode, Object result) {
        super.onPinError(context, code, resultCode, result);
        // A failed CFG_000005 update ends the activity with a false result; failures matching the
        // branch below go to handleRequestError instead.
        if ( "CFG_000005".equals(code)  ) {
            finishWithResult(false, null);

        } else if ( ("".equals(code) || "".equals(code)) ) {
            handleRequestError();
        }
    }

}
