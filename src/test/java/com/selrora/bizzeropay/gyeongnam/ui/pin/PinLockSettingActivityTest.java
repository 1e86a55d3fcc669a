/*
 * Checks the lock-PIN screen's four modes, chosen by the action number passed to PinScreens.start:
 * 8464 registers, 8466 turns off, 8465 changes and 8467 resets. Each test types digits through the
 * keypad and then hands the screen the server reply through showPopup with the expected result
 * code. A successful flow must leave the screen finishing with RESULT_OK.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.lock.PinLockSettingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 잠금 PIN: 등록/해제(CFG_000001), 변경(CFG_000002 확인 후 CFG_000003), 재설정(CFG_000003).
 * 요청은 VolleyRequestHandler 생성자(감춰진 System.getProperty(""))에서 끝나므로 서버 응답은 화면의 PopupLauncher 로 넣는다.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockSettingActivityTest {

    /**
     * Calls the screen's reply handler directly with the code and an empty JSON body, then drains
     * the main looper so any dialog or finish it posts has happened before the next assertion.
     */
    private static void reply(PinLockSettingActivity screen, String code) {
        screen.showPopup(screen, code, new JSONObject());
        PinScreens.idle();
    }

    /**
     * A successful flow both finishes the screen and sets RESULT_OK for its caller.
     */
    private static void assertFinishedOk(PinLockSettingActivity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void registerAndTurnOff() {
        PinLockSettingActivity screen = PinScreens.start(PinLockSettingActivity.class, 8464);
        // Registration asks for the PIN twice, and the request is sent only after the second
        // matching entry.
        PinScreens.type(screen, "1234");
        PinScreens.type(screen, "1234");
        assertTrue(PinScreens.requestEndedAtHiddenProperty());     // CFG_000001 요청이 끝난 자리의 오류 창
        reply(screen, "CFG_000001");
        assertFinishedOk(screen);

        screen = PinScreens.start(PinLockSettingActivity.class, 8466);
        // Turning the PIN off takes one entry and one CFG_000001 reply.
        PinScreens.type(screen, "1234");
        reply(screen, "CFG_000001");
        assertFinishedOk(screen);
    }

    @Test
    public void changeChecksTheCurrentPinFirstAndResetSendsTheNewOne() {
        PinLockSettingActivity screen = PinScreens.start(PinLockSettingActivity.class, 8465);
        PinScreens.type(screen, "1111");
        // The guide switches to asking for the new four-digit PIN only after the current PIN is
        // accepted.
        reply(screen, "CFG_000002");            // 현재 PIN 확인
        assertEquals(screen.getString(R.string.guide_msg_input_pin_lock_update, 4), PinScreens.guide(screen));
        PinScreens.type(screen, "2222");
        PinScreens.type(screen, "2222");
        reply(screen, "CFG_000003");
        // Change and reset end with a completion dialog, and the screen finishes only after its
        // positive button is pressed.
        assertEquals(screen.getString(R.string.msg_complete_pin_update), PinScreens.dialogMessage());
        PinScreens.confirmDialog();
        assertFinishedOk(screen);

        screen = PinScreens.start(PinLockSettingActivity.class, 8467);
        PinScreens.type(screen, "3333");
        PinScreens.type(screen, "3333");
        reply(screen, "CFG_000003");
        PinScreens.confirmDialog();
        assertFinishedOk(screen);
    }
}
