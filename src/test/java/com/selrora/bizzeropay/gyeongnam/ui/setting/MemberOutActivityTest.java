/*
 * Walks through member withdrawal. Pressing btn_member_out shows a confirm dialog, and confirming
 * starts PinTranVerifyActivity for result with action 8449. A RESULT_OK under 8449 then makes the
 * screen start MemberResignCmplPopup. The popup is started with that same intent, and the test
 * checks its message and that confirming closes it.
 */
package com.selrora.bizzeropay.gyeongnam.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.PinScreens;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranVerifyActivity;
import com.selrora.bizzeropay.gyeongnam.ui.popup.MemberResignCmplPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 회원 탈퇴: 확인 -> 결제 PIN 인증(8449) -> 탈퇴 완료 팝업 */
@RunWith(RobolectricTestRunner.class)
public class MemberOutActivityTest {

    @Test
    public void confirmVerifyThenTheCompletionPopup() {
        MemberOutActivity screen = Robolectric.buildActivity(MemberOutActivity.class).setup().get();
        screen.findViewById(R.id.btn_member_out).performClick();
        PinScreens.confirmDialog();

        Intent verify = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(PinTranVerifyActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("8449", verify.getAction());

        // onActivityResult is called directly with the request code the screen used, so no verify
        // screen runs.
        screen.onActivityResult(8449, Activity.RESULT_OK, null);
        Intent done = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberResignCmplPopup.class.getName(), done.getComponent().getClassName());

        MemberResignCmplPopup popup = Robolectric.buildActivity(MemberResignCmplPopup.class, done).setup().get();
        String name = popup.getString(R.string.app_name);
        // The message takes the app name twice, as both format arguments.
        assertEquals(popup.getString(R.string.msg_member_resign_cmpl, name, name),
                ((TextView) popup.findViewById(R.id.tv_msg_memb_resign_cmpl)).getText().toString());
        popup.findViewById(R.id.btn_confirm).performClick();
        assertTrue(popup.isFinishing());
    }
}
