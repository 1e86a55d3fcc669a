/*
 * Clicks each row of the settings list and checks which screen it starts, named by its class and,
 * when set, its action number. Row 0 first asks through a dialog and then starts
 * PinTranSettingActivity with 8464. Rows 1 to 6 start their screens directly.
 */
package com.selrora.bizzeropay.gyeongnam.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.PinScreens;
import com.selrora.bizzeropay.gyeongnam.ui.pin.lock.PinLockSettingActivity;
import com.selrora.bizzeropay.gyeongnam.ui.pin.tran.PinTranSettingActivity;
import com.selrora.bizzeropay.gyeongnam.ui.setting.push.SettingPushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 설정 메뉴: 줄마다 해당 화면으로 (결제 PIN 등록은 한 번 묻고 8464) */
@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest {

    @Test
    public void rowsLeadToTheirScreens() {
        SettingMainActivity screen = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        ListView menu = screen.findViewById(R.id.lv_setting_menu);
        // Each index matches a list row; row 0 is null because it is checked on its own before the
        // loop.
        String[] expected = {null, SettingTranPinActivity.class.getName(), PinLockSettingActivity.class.getName() + " 8464",
                PinLockSettingActivity.class.getName() + " 8465", PinLockSettingActivity.class.getName() + " 8466",
                SettingPushActivity.class.getName(), MemberOutActivity.class.getName()};

        // Passes a null view, so the click listener can rely only on the position.
        menu.performItemClick(null, 0, 0);
        PinScreens.confirmDialog();
        Intent register = shadowOf(screen).getNextStartedActivity();
        assertEquals(PinTranSettingActivity.class.getName() + " 8464", register.getComponent().getClassName() + " " + register.getAction());

        for (int row = 1; row < expected.length; row++) {
            menu.performItemClick(null, row, row);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Appends the action only when there is one, so screens without an action compare by
            // class name alone.
            String started = next.getComponent().getClassName() + (next.getAction() == null ? "" : " " + next.getAction());
            assertEquals(expected[row], started);
        }
    }
}
