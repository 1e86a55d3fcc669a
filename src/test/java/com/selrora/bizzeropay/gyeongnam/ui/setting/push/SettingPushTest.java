/*
 * Checks the push settings screen and the quiet-hours screen, both of which throw from create()
 * while making their request handler. Each test keeps the partly created activity and drives it by
 * calling showPopup with a hand-made reply JSON and by clicking rows. latestMessage idles the main
 * looper before reading the newest AlertDialog, so a dialog posted by a click is already shown.
 */
package com.selrora.bizzeropay.gyeongnam.ui.setting.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;

import com.brilalin.sws.pref.MemoryPreferenceDelegator;
import com.selrora.bizzeropay.gyeongnam.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Push settings (job 4) and quiet hours (job 5): the requests end in the request handler's constructor. */
@RunWith(RobolectricTestRunner.class)
public class SettingPushTest {

    /**
     * Runs pending main-looper work first, then returns the message text of the most recent
     * AlertDialog.
     */
    private static String latestMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void pushSettingsFillFromTheReplyAndSavesEndWithoutARequestHandler() throws Exception {
        ActivityController<SettingPushActivity> controller = Robolectric.buildActivity(SettingPushActivity.class);
        // CFG_000006 is never sent: VolleyRequestHandler asks System.getProperty("") (hidden key)
        assertThrows(IllegalArgumentException.class, controller::create);
        SettingPushActivity screen = controller.get();

        // the CFG_000006 reply as the handler would hand it (the hidden Y/N value and keys are "")
        screen.showPopup(screen, "CFG_000006", new JSONObject("{PUSH_REG_YN: '', PUSH_APR_NOTI_YN: 'Y', '': '2200'}"));
        // After the reply, the push switch is on, the payment switch is off and tv_status is
        // visible.
        Switch push = screen.findViewById(R.id.btn_switch_push_setting);
        assertTrue(push.isChecked());
        assertFalse(((Switch) screen.findViewById(R.id.btn_switch_payment_setting)).isChecked());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_status).getVisibility());
        // The value 2200 from the reply must end up in the in-memory preference store under
        // KEY_PUSH_LMT_STR_TM.
        assertEquals("2200", MemoryPreferenceDelegator.getInstance().get("KEY_PUSH_LMT_STR_TM"));

        // push row: the switch turns, the CFG_000004 save has no request handler
        screen.findViewById(R.id.ll_push_setting).performClick();
        // The click flips the switch straight away, so it reads off even though the save that
        // follows fails.
        assertFalse(push.isChecked());
        // startsWith leaves room for text after the resource string in the error message.
        assertTrue(latestMessage().startsWith(screen.getString(R.string.err_msg_tran_network_request)));

        // marketing row asks first; yes turns it on and saves
        screen.findViewById(R.id.ll_marketing_setting).performClick();
        // Turning marketing on first asks with marketing_msg_y; the switch is read only after the
        // positive button.
        assertEquals(screen.getString(R.string.marketing_msg_y), latestMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again lets work posted by the button click run before the switch is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((Switch) screen.findViewById(R.id.btn_switch_marketing_setting)).isChecked());

        // quiet-hours row opens the next screen
        screen.findViewById(R.id.ll_limit_time_setting).performClick();
        // The quiet-hours screen is started for a result, so it is read from the for-result queue.
        Intent next = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(SettingPushLimitTimeActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The quiet-hours screen throws in create() before its views are looked up, so a later
     * CFG_000007 reply has no switch to update and the response error is shown instead.
     */
    @Test
    public void quietHoursEndBeforeTheirViewsAreLookedUp() throws Exception {
        ActivityController<SettingPushLimitTimeActivity> controller = Robolectric.buildActivity(SettingPushLimitTimeActivity.class);
        // the request handler is made before initViews: the screen stops there
        assertThrows(IllegalArgumentException.class, controller::create);
        // As in the push test, get() returns the instance that create() left half built.
        SettingPushLimitTimeActivity screen = controller.get();

        // the CFG_000007 reply finds no switch: the screen shows the reply error
        screen.showPopup(screen, "CFG_000007", new JSONObject("{'': '2200'}"));
        // startsWith, since text may follow the resource string in the message.
        assertTrue(latestMessage().startsWith(screen.getString(R.string.err_msg_tran_network_response)));
    }
}
