/*
 * Checks the payment-PIN setting screen in two modes chosen by the action number: 8464 registers
 * and 8467 resets, each with a six-digit entry typed twice. The server reply is given through
 * showPopup with CFG_000005. Registration then finishes with RESULT_OK and starts
 * PinTranSetCmplActPopup, while reset first shows a completion dialog.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;
import com.selrora.bizzeropay.gyeongnam.ui.popup.PinTranSetCmplActPopup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 결제 PIN: 등록(CFG_000005 후 등록 완료 팝업), 재설정 */
@RunWith(RobolectricTestRunner.class)
public class PinTranSettingActivityTest {

    /**
     * Hands the code and an empty JSON body to the screen's reply handler, then drains the main
     * looper so the screen's reaction has run.
     */
    private static void reply(PinTranSettingActivity screen, String code) {
        screen.showPopup(screen, code, new JSONObject());
        PinScreens.idle();
    }

    @Test
    public void registerThenTheRegisteredPopup() {
        PinTranSettingActivity screen = PinScreens.start(PinTranSettingActivity.class, 8464);
        PinScreens.type(screen, "123456");
        PinScreens.type(screen, "123456");
        assertTrue(PinScreens.requestEndedAtHiddenProperty());     // CFG_000005 요청이 끝난 자리의 오류 창
        reply(screen, "CFG_000005");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The completion popup is started by the screen as it finishes, so it is the next started
        // activity.
        assertEquals(PinTranSetCmplActPopup.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetSendsTheNewPinAndConfirms() {
        PinTranSettingActivity screen = PinScreens.start(PinTranSettingActivity.class, 8467);
        PinScreens.type(screen, "333333");
        PinScreens.type(screen, "333333");
        reply(screen, "CFG_000005");
        assertEquals(screen.getString(R.string.msg_complete_tran_pin_update), PinScreens.dialogMessage());
        PinScreens.confirmDialog();
        // In reset mode the result is set only once the completion dialog is confirmed.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
