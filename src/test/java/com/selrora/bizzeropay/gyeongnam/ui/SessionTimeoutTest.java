/*
 * Drives the session timer of a logged-in screen under Robolectric, running the timer's task by
 * hand instead of waiting for it. A login response through AppCommon comes first, and the connect
 * timeout of 120000 ms then sets how long the timer runs. A touch on the activity restores the
 * full time, and two more task runs drain it to the logout prompt. Confirming that prompt ends the
 * session and restarts at IntroActivity. After every test a null response goes to the same
 * process-wide AppCommon instance, so one test's login never reaches the next.
 */
package com.selrora.bizzeropay.gyeongnam.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.main.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import unnamed.AppCommon;
import unnamed.LoginResponseMessage;
import unnamed.SessionTimeoutTask;
import unnamed.SessionTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: a logged-in screen runs the session timer; touching resets it; at the end the user is asked and logged out. */
@RunWith(RobolectricTestRunner.class)
public class SessionTimeoutTest {

	@After
	public void logout() {
		// AppCommon is reached through getInstance, so its state outlives each activity; this
		// reset runs even when the test fails.
		AppCommon.handleResponse(AppCommon.getInstance(null), null);
	}

	@Test
	public void timeoutAsksAndLogsOut() throws Exception {
		AppCommon.handleResponse(AppCommon.getInstance(null), new LoginResponseMessage(new JSONObject()));
		// Each task run below takes 60000 off this length, so it times out after two runs: 120000
		// → 60000 after one run, a touch brings it back to 120000, then two runs reach zero.
		AppCommon.getInstance(null).setConnectTimeout(120000);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// The timer is a private field of BaseActivity; reading it by reflection lets the test
		// drive the same instance the activity started.
		Field field = BaseActivity.class.getDeclaredField("sessionTimer");
		field.setAccessible(true);
		SessionTimer timer = (SessionTimer) field.get(main);

		// one minute passes (the timer's task), then a touch starts the time again
		new SessionTimeoutTask(timer).run();
		assertEquals(60000, SessionTimer.getRemaining(timer));
		// The down event goes to the activity's dispatchTouchEvent rather than to a view, which is
		// the path that resets the remaining time.
		main.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(120000, SessionTimer.getRemaining(timer));

		new SessionTimeoutTask(timer).run();
		new SessionTimeoutTask(timer).run();
		// Idling runs the work the timer posted to the main looper, so the logout dialog exists
		// before the latest dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.msg_auto_logout), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// The positive button confirms; idling runs its handler, after which the session is
		// invalid, IntroActivity has been started and main is finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(AppCommon.getInstance(null).isSessionValid());
		Intent restart = shadowOf(main).getNextStartedActivity();
		assertEquals(IntroActivity.class.getName(), restart.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}
}
