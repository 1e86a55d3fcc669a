/*
 * Launches IntroActivity under Robolectric and checks three paths. In the first, the startup
 * request fails into an error alert whose confirm brings up a second alert without finishing the
 * intro. In the second, the scan result is handled through onActivityResult with
 * SCAN_REQUEST_CODE. In the third, a passed scan starts the rooting check thread, which ends the
 * intro on a test-keys build. stopRootingCheck stops that thread after every test, so none of them
 * carries it into the next.
 */
package com.selrora.bizzeropay.gyeongnam.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.selrora.bizzeropay.gyeongnam.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import unnamed.VaccineScanLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher starts the intro; its first request stops at a hidden string and the intro offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class IntroStartTest {

	@After
	public void stopRootingCheck() {
		CommonUtil.stopRootingCheckThread();
	}

	@Test
	public void introStopsAtTheVersionRequestAndRetries() {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// Drains the main looper so that the startup request runs and its error alert is shown.
		shadowOf(Looper.getMainLooper()).idle();

		// VolleyRequestHandler's constructor: System.getProperty("") throws
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		// The alert's message includes the exception's class name.
		assertTrue(shadowOf(error).getMessage().toString().contains("IllegalArgumentException"));

		// Confirming the error must not close the intro; a new alert takes its place.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		// assertNotSame shows that a new dialog is showing, not the first one left open.
		assertNotSame(error, retry);
		assertTrue(retry.isShowing());
		assertFalse(intro.isFinishing());
	}

	/** The start reads the malware scan's result (request 777): threats left end the app, a clean or cleaned device goes on. */
	@Test
	public void introReadsTheScanResult() {
		IntroActivity cleaned = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// Result code 1230 leaves the intro running and 1100 finishes it; the result intent is
		// null in both cases.
		cleaned.onActivityResult(VaccineScanLauncher.SCAN_REQUEST_CODE, 1230, null);
		assertFalse(cleaned.isFinishing());

		IntroActivity infected = Robolectric.buildActivity(IntroActivity.class).setup().get();
		infected.onActivityResult(VaccineScanLauncher.SCAN_REQUEST_CODE, 1100, null);
		assertTrue(infected.isFinishing());
	}

	/** A passed scan starts the periodic rooting check; on a test-keys build its policy (the intro's handle) ends the app. */
	@Test
	public void passedScanStartsTheRootingCheck() throws Exception {
		// The build tags are set before the activity is created and the scan passes, so the
		// rooting check sees test-keys.
		ShadowBuild.setTags("test-keys");
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		intro.onActivityResult(VaccineScanLauncher.SCAN_REQUEST_CODE, 1000, null);
		// The check runs on another thread and its result is acted on through the main looper, so
		// the loop sleeps and drains in turn: up to 500 rounds of 20 ms, about ten seconds.
		for (int i = 0; i < 500 && !intro.isFinishing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(intro.isFinishing());
		// The latest toast must carry the rooting exit string from resources.
		assertEquals(intro.getString(R.string.vaccine_rooting_exit), ShadowToast.getTextOfLatestToast());
	}
}
