/*
 * Base screen for PIN entry on the secure keypad. onCreate reads the maximum length, number of
 * inputs and guide text from the intent. Each finished keypad entry goes through done, checkInput
 * and submitInput, which either moves to the next input slot or hands the last value to showPopup.
 * Results and errors arrive through the PopupLauncher methods in onPinResult and onPinError, which
 * subclasses override. inputIndex and inputValues are the shared state that isInputValid,
 * resetKeypad and handleRequestError work on.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brilalin.sws.pref.MemoryPreferenceDelegator;
import com.quarira.transkey.TransKeyPad;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import unnamed.AlertDialogHelper;
import unnamed.IntentExtras;
import unnamed.KeypadShowTask;
import unnamed.MgPrefKeys;
import unnamed.PinDialogClickListener;
import unnamed.PopupLauncher;

/**
 * PIN 입력 Activity (PIN 설정/변경/인증 화면의 공통 부모)
 * 최대 길이, 입력 횟수, 안내 문구(String 또는 String[])를 Intent extra 로 받아
 * 보안키패드로 입력을 차례로 받고, 전문 응답은 onPinResult / onPinError 로 넘긴다.
 */
public class PinPwdActivity extends BaseActivity implements PopupLauncher, TransKeyPad.ActionListener {

    /** 모든 입력을 마쳤을 때 onPinResult 로 넘기는 코드 (감춰진 코드, 하위 화면은 "" 와 비교한다) */
    private static final String INPUT_COMPLETE_CODE = "";

    /** 보안키패드 */
    public TransKeyPad keypad;

    /**
     * Exposed so subclasses can show or hide the bottom area, reset button and biometric option
     * for their own mode.
     */
    protected View bottomLayout;
    protected TextView resetButton;
    protected View biometricLayout;
    protected CheckBox biometricCheckBox;

    /** 입력값 (입력 순서대로) */
    protected String[] inputValues;
    /** 현재 입력 순번 */
    protected int inputIndex;

    private int maxLength;
    private int inputCnt;
    private String[] guideMessages;
    private TextView guideText;
    private String lastErrorMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_pwd);

        Intent intent = getIntent();
        maxLength = intent.getIntExtra(IntentExtras.SEC_KEYPAD_MAX_LENGTH, 6);
        // A missing, zero or negative count becomes 1, so inputValues always has a slot for index
        // 0; with no extras the screen takes one 6-character input.
        inputCnt = Math.max(1, intent.getIntExtra(IntentExtras.SEC_KEYPAD_INPUT_CNT, 1));

        // The guide may be one String for every input or a String array with one message per
        // input.
        Object guide = intent.getExtras() == null ? null : intent.getExtras().get(IntentExtras.SEC_KEYPAD_GUIDE_MSG_DATA);
        if (guide instanceof String[]) {
            guideMessages = (String[]) guide;
        } else if (guide instanceof String) {
            guideMessages = new String[]{(String) guide};
        } else {
            // Any other type leaves the array empty, and showGuide then keeps the text from the
            // layout.
            guideMessages = new String[0];
        }

        inputValues = new String[inputCnt];
        inputIndex = 0;

        guideText = findViewById(R.id.tv_pin_guide);
        bottomLayout = findViewById(R.id.ll_pin_bottom);
        resetButton = findViewById(R.id.btn_pin_reset);
        resetButton.setOnClickListener(this);
        biometricLayout = findViewById(R.id.ll_bio_use);
        biometricCheckBox = findViewById(R.id.cb_bio_use);

        keypad = new TransKeyPad(this, findViewById(R.id.keypadContainer),
                findViewById(R.id.tv_pin_input), maxLength, this);
        showGuide();

        // Posting to the main looper shows the keypad after onCreate returns rather than during
        // it.
        new Handler(Looper.getMainLooper()).post(new KeypadShowTask(this));
    }

    /**
     * 재설정 버튼: 휴대폰 본인인증 웹 화면을 띄운다 (인증을 마치면 하위 화면이 9216 결과로 재설정한다).
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pin_reset) {
            Intent intent = new Intent(this, WebActivity.class);
            // The URL is the phone certification address that IntroActivity.saveWebUrls stored in
            // memory preferences; request code 9216 is what a subclass checks for in its result.
            intent.putExtra(IntentExtras.WEB_VIEW_URL, MemoryPreferenceDelegator.getInstance().get(MgPrefKeys.phoneCertUrlKey));
            startActivityForResult(intent, 9216);
        } else {
            super.onClick(v);
        }
    }

    /**
     * 키패드 입력 완료. 하위 화면이 입력 단계에 맞게 처리한다.
     */
    @Override
    public void done(Intent intent) {
        // Entries of the wrong length are cleared and ignored; passing this as launcher routes the
        // last value to showPopup and so to onPinResult.
        if (!checkInput(intent)) return;
        submitInput(inputValues[inputIndex], this);
    }

    /**
     * 키패드 입력값을 현재 순번에 보관한다.
     */
    protected boolean checkInput(Intent intent) {
        String value = intent == null ? null : intent.getStringExtra(IntentExtras.SEC_KEYPAD_CIPHER_DATA);
        // The length must equal maxLength exactly: with the default 6, a four-character entry
        // clears the keypad and stays on the same input.
        if (value == null || value.length() != maxLength) {
            keypad.clear();
            return false;
        }
        inputValues[inputIndex] = value;
        return true;
    }

    /**
     * 입력값을 넘기고 다음 입력으로 간다. 마지막 입력이면 입력 완료를 알린다.
     */
    protected void submitInput(String value, PopupLauncher launcher) {
        inputValues[inputIndex] = value;
        // Example with inputCnt 2: at index 0 this moves to input 1, and at index 1 it reports
        // completion with that value.
        if (inputIndex < inputCnt - 1) {
            moveToInput(inputIndex + 1);
        } else {
            launcher.showPopup(this, INPUT_COMPLETE_CODE, value);
        }
    }

    /**
     * 입력값이 모두 있고, 재입력이 있으면 마지막 두 입력이 같은지 확인한다.
     */
    protected boolean isInputValid() {
        // Only slots up to the current index are checked, so later, not yet entered slots never
        // fail the check.
        for (int i = 0; i <= inputIndex; i++) {
            if (inputValues[i] == null || inputValues[i].length() != maxLength) {
                return false;
            }
        }
        // Example with three inputs: at index 2 it compares inputs 2 and 1 and leaves input 0 as
        // entered.
        if (inputCnt >= 2 && inputIndex == inputCnt - 1) {
            return inputValues[inputCnt - 1].equals(inputValues[inputCnt - 2]);
        }
        return true;
    }

    /**
     * 확인된 입력 다음으로 간다. 마지막 입력이 맞지 않으면 새 PIN 입력부터 다시 받는다.
     */
    protected void resetKeypad() {
        if (inputIndex < inputCnt - 1) {
            moveToInput(inputIndex + 1);
            return;
        }
        // With inputCnt 3, first is 1: the last two inputs are cleared and entry restarts at input
        // 1 while input 0 is kept; with one input, that input is cleared and no mismatch alert is
        // shown.
        int first = Math.max(0, inputCnt - 2);
        for (int i = first; i < inputCnt; i++) {
            inputValues[i] = null;
        }
        moveToInput(first);
        if (inputCnt >= 2) {
            AlertDialogHelper.showAlert(this, getString(R.string.guide_msg_input_mismatch), new PinDialogClickListener(this));
        }
    }

    /**
     * 전문 오류: 오류 내용을 알리고 현재 입력을 다시 받는다.
     */
    protected void handleRequestError() {
        // Only the current slot is cleared and inputIndex stays, so confirming the alert reshows
        // the keypad for the same input.
        inputValues[inputIndex] = null;
        keypad.clear();
        // Falls back to the network response message when onPinError stored no String.
        String message = lastErrorMessage == null || lastErrorMessage.length() == 0
                ? getString(R.string.err_msg_tran_network_response) : lastErrorMessage;
        AlertDialogHelper.showAlert(this, message, new PinDialogClickListener(this));
    }

    /**
     * 다이얼로그 확인: 현재 입력을 다시 받는다.
     */
    public void handleDialogConfirm() {
        keypad.showKeypad(TransKeyPad.TYPE_NUMBER);
    }

    protected void finishWithResult(boolean result, Intent data) {
        setResult(result ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }

    public void onPinResult(Context context, String code, Object result) {
        // A subclass override that skips super leaves lastErrorMessage as it was, so
        // handleRequestError could show an earlier message.
        lastErrorMessage = null;
    }

    public void onPinError(Context context, String code, String resultCode, Object result) {
        lastErrorMessage = result instanceof String ? (String) result : null;
    }

    @Override
    public void showPopup(Context context, String code, Object data) {
        onPinResult(context, code, data);
    }

    @Override
    public void showPopupWithTitle(Context context, String code, String resultCode, Object data) {
        onPinError(context, code, resultCode, data);
    }

    private void moveToInput(int index) {
        // The index is set before showGuide because the guide text is chosen by index.
        inputIndex = index;
        showGuide();
        keypad.showKeypad(TransKeyPad.TYPE_NUMBER);
    }

    private void showGuide() {
        if (guideMessages.length > 0) {
            // The index is clamped to the last message: with two messages and three inputs, input
            // 2 shows the second message.
            guideText.setText(guideMessages[Math.min(inputIndex, guideMessages.length - 1)]);
        }
    }
}
