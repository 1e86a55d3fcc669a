/*
 * Drives the transaction PIN settings screen under Robolectric through its two rows. The change
 * row must start PinTranSettingActivity with action 8465. The fingerprint row must start
 * PinTranVerifyActivity for a result with EXTRA_CHECK_BIO set. The test then returns result 8448,
 * lets the biometric prompt succeed and hands the screen a CFG_000004 reply, after which the
 * fingerprint switch must be on. Setup throws, so every later step works on the activity instance
 * kept by the controller.
 */
package com.selrora.bizzeropay.gyeongnam.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.PinScreens;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;

/**
 * 결제 PIN 설정: 변경(8465), 지문 스위치(PIN 인증 8448 -> 지문 -> CFG_000004).
 * 화면이 열릴 때 보내는 CFG_000006 은 VolleyRequestHandler 생성자(감춰진 System.getProperty(""))에서 끝난다.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTranPinActivityTest {

    @Test
    public void changeRowAndFingerprintSwitch() {
        // Called before the activity is built, so the state it sets is in place when the screen
        // starts and later when the prompt is shown.
        PinScreens.biometrics(true);
        ActivityController<SettingTranPinActivity> controller = Robolectric.buildActivity(SettingTranPinActivity.class);
        // setup() must fail with exactly this message; the failure is expected and ends the
        // start-up request, so the test goes on.
        assertEquals("key can't be empty", assertThrows(IllegalArgumentException.class, controller::setup).getMessage());   // CFG_000006
        // get() still returns the instance created before the exception, and its rows can be
        // clicked.
        SettingTranPinActivity screen = controller.get();

        screen.findViewById(R.id.ll_item_change_tran_number).performClick();
        // getNextStartedActivity removes the intent it returns, so the later lookup sees only
        // starts made after this one.
        Intent change = shadowOf(screen).getNextStartedActivity();
        assertEquals(PinTranSettingActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("8465", change.getAction());

        screen.findViewById(R.id.ll_bio_setting).performClick();
        // The verify screen is started for a result, so it is read from the for-result queue and
        // not the plain one.
        Intent verify = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PinTranVerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertTrue(verify.getBooleanExtra("EXTRA_CHECK_BIO", false));

        // Delivers the verify screen's answer directly: request 8448 with RESULT_OK, and null data
        // is enough for the fingerprint step to follow.
        screen.onActivityResult(8448, Activity.RESULT_OK, null);
        // Runs main-looper work posted up to 500 ms ahead, so anything posted with a delay after
        // the result has run before the prompt is answered.
        shadowOf(screen.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        PinScreens.idle();                                                   // CFG_000004 요청

        // The reply is delivered by hand with null data, and the switch is read only after it.
        screen.onActionResult(screen, "CFG_000004", null);
        assertTrue(((Switch) screen.findViewById(R.id.btn_switch_bio_setting)).isChecked());
    }
}
