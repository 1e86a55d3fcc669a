package com.selrora.bizzeropay.gyeongnam.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.VaccineScanLauncher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher starts the intro; its first request stops at a hidden string and the intro offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class IntroStartTest {

	@Test
	public void introStopsAtTheVersionRequestAndRetries() {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		// VolleyRequestHandler's constructor: System.getProperty("") throws
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertTrue(shadowOf(error).getMessage().toString().contains("IllegalArgumentException"));

		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(error, retry);
		assertTrue(retry.isShowing());
		assertFalse(intro.isFinishing());
	}

	/** The start reads the malware scan's result (request 777): threats left end the app, a clean or cleaned device goes on. */
	@Test
	public void introReadsTheScanResult() {
		IntroActivity cleaned = Robolectric.buildActivity(IntroActivity.class).setup().get();
		cleaned.onActivityResult(VaccineScanLauncher.SCAN_REQUEST_CODE, 1230, null);
		assertFalse(cleaned.isFinishing());

		IntroActivity infected = Robolectric.buildActivity(IntroActivity.class).setup().get();
		infected.onActivityResult(VaccineScanLauncher.SCAN_REQUEST_CODE, 1100, null);
		assertTrue(infected.isFinishing());
	}
}
