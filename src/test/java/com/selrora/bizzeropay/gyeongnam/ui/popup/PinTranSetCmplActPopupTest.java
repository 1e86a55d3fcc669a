/*
 * Checks the popup shown after a payment PIN is registered. open sets fingerprint support, starts
 * the popup and presses its confirm button. With support, the popup asks whether to register the
 * fingerprint and, after the prompt succeeds, waits for the CFG_000004 reply before closing.
 * Without support it closes at once.
 */
package com.selrora.bizzeropay.gyeongnam.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.PinScreens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** 결제 PIN 등록 완료 팝업: 지문이 있으면 등록을 권하고 (CFG_000004), 없으면 닫는다 */
@RunWith(RobolectricTestRunner.class)
public class PinTranSetCmplActPopupTest {

    /**
     * Fingerprint support is set before setup, so the popup sees the chosen value when it checks.
     */
    private static PinTranSetCmplActPopup open(boolean biometrics) {
        PinScreens.biometrics(biometrics);
        PinTranSetCmplActPopup popup = Robolectric.buildActivity(PinTranSetCmplActPopup.class).setup().get();
        popup.findViewById(R.id.btn_confirm).performClick();
        PinScreens.idle();
        return popup;
    }

    @Test
    public void offersFingerprintRegistration() {
        PinTranSetCmplActPopup popup = open(true);
        assertEquals(popup.getString(R.string.msg_confirm_reg_bio), PinScreens.dialogMessage());
        PinScreens.confirmDialog();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        PinScreens.idle();                                  // CFG_000004 요청
        // After the prompt succeeds, the popup stays open until the reply arrives.
        assertFalse(popup.isFinishing());
        popup.showPopup(popup, "CFG_000004", new JSONObject());
        assertTrue(popup.isFinishing());
    }

    @Test
    public void withoutFingerprintItCloses() {
        assertTrue(open(false).isFinishing());
    }
}
