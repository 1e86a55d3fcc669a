/*
 * Checks the payment-PIN verify screen, which opens with action 8449 or 8448 and verifies either
 * by a six-digit keypad entry or by fingerprint. PinScreens.biometrics must be set before start.
 * Without fingerprint support the screen shows a hardware error dialog; with support,
 * ShadowBiometricPrompt decides the outcome. Every verify path must end with the screen finishing
 * with RESULT_OK.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;
import com.selrora.bizzeropay.gyeongnam.web.ui.WebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * 결제 PIN 인증: 키패드(8449 CFG_000011) 또는 지문.
 * 감춰진 Y/N 이 "" 로 같아져 지문 설정값과 늘 같으므로 화면은 열리자마자 지문 인증부터 한다.
 */
@RunWith(RobolectricTestRunner.class)
public class PinTranVerifyActivityTest {

    /**
     * A verified screen both finishes and returns RESULT_OK.
     */
    private static void assertVerified(PinTranVerifyActivity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void keypadVerifySendsCfg000011() {
        PinScreens.biometrics(false);
        PinTranVerifyActivity screen = PinScreens.start(PinTranVerifyActivity.class, 8449);
        // With no fingerprint support the screen shows the unsupported-hardware message but keeps
        // the keypad usable.
        assertEquals(screen.getString(R.string.msg_err_not_bio_support_hw), PinScreens.dialogMessage());
        PinScreens.type(screen, "123456");
        // The keypad entry is sent right after the sixth digit, with no second entry.
        assertTrue(PinScreens.requestEndedAtHiddenProperty());    // CFG_000011
        screen.showPopup(screen, "CFG_000011", new JSONObject());
        assertVerified(screen);
    }

    @Test
    public void resetButtonGoesThroughPhoneCertificationToTheReset() {
        PinScreens.biometrics(false);
        PinTranVerifyActivity screen = PinScreens.start(PinTranVerifyActivity.class, 8448);
        screen.findViewById(R.id.btn_pin_reset).performClick();
        assertEquals(WebActivity.class.getName(),
                shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Passes the web screen's result back under 9216, as the screen's onActivityResult
        // expects; RESULT_OK then starts the payment-PIN setting screen in reset mode 8467.
        screen.onActivityResult(9216, Activity.RESULT_OK, null);
        Intent reset = shadowOf(screen).getNextStartedActivity();
        assertEquals(PinTranSettingActivity.class.getName() + " 8467", reset.getComponent().getClassName() + " " + reset.getAction());
    }

    @Test
    public void fingerprintVerifiesAtOnce() {
        PinScreens.biometrics(true);
        PinTranVerifyActivity screen = PinScreens.start(PinTranVerifyActivity.class, 8448);
        // A successful prompt alone verifies, with no keypad entry and no server reply.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        PinScreens.idle();
        assertVerified(screen);
    }

    @Test
    public void alsoUseFingerprintRegistersItBeforeReturning() {
        PinScreens.biometrics(true);
        PinTranVerifyActivity screen = PinScreens.start(PinTranVerifyActivity.class, 8448);
        // The prompt fails first so that the test can go on with the keypad while the fingerprint
        // box is ticked.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(13, "cancel");
        PinScreens.idle();
        ((CheckBox) screen.findViewById(R.id.cb_bio_use)).setChecked(true);
        PinScreens.type(screen, "123456");
        // The code given here is the one the screen expects as its PIN check reply; because
        // cb_bio_use is checked, the screen then opens a second fingerprint prompt.
        screen.showPopup(screen, "", new JSONObject());     // PIN 확인 전문 (감춰진 코드)
        PinScreens.idle();
        // Passing that second prompt registers the fingerprint, and the screen then finishes.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        PinScreens.idle();                                   // CFG_000004 요청 뒤 화면을 닫는다
        assertVerified(screen);
    }
}
