/*
 * Follows the lock-PIN register screen through its entry steps. The first guide asks for a
 * four-digit PIN, and a full entry switches it to the re-enter guide. A different second entry
 * shows the mismatch dialog and returns to the first guide without closing the screen.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.lock.PinLockSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PIN 입력: 안내 문구와 입력 순서, 재입력이 다르면 새 PIN 부터 다시 */
@RunWith(RobolectricTestRunner.class)
public class PinPwdActivityTest {

    @Test
    public void entriesMoveOnAndAMismatchAsksForTheNewPinAgain() {
        PinLockSettingActivity screen = PinScreens.start(PinLockSettingActivity.class, 8464);
        String first = screen.getString(R.string.guide_msg_input_pin_lock, 4);
        assertEquals(first, PinScreens.guide(screen));

        PinScreens.type(screen, "1234");
        assertEquals(screen.getString(R.string.guide_msg_input_re_input), PinScreens.guide(screen));
        // After the first entry the display shows four empty circles, so the digits are cleared
        // for the second pass.
        assertEquals("○○○○", ((TextView) screen.findViewById(R.id.tv_pin_input)).getText().toString());

        PinScreens.type(screen, "5678");
        assertEquals(screen.getString(R.string.guide_msg_input_mismatch), PinScreens.dialogMessage());
        assertEquals(first, PinScreens.guide(screen));
        assertFalse(screen.isFinishing());
    }
}
