/*
 * Feeds a hand-built system config answer to the version checker's TxResultCallback on a fresh
 * IntroActivity and reads the dialog that follows. The service flag, the program and minimum
 * versions and the messages are the inputs. answer returns the latest dialog after the main looper
 * has run. One test shows that a service turned off shows its message and ends the intro on
 * confirm. The other shows that with these inputs the version compare ends in a message naming
 * NumberFormatException.
 */
package com.selrora.bizzeropay.gyeongnam.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.TxResultCallback;
import unnamed.VersionChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the system config answer of the version check, fed to its callback, decides how the intro goes on. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

	/**
	 * Set by every answer call, so a test can check the very activity the callback worked on.
	 */
	private IntroActivity intro;

	private AlertDialog answer(String service, String program, String minimum) throws Exception {
		intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		// org.json accepts the unquoted keys and single-quoted values used here; service is
		// inserted without quotes, so "true" and "false" arrive as booleans.
		JSONObject config = new JSONObject("{c_common_head: {c_available_service: " + service
				+ ", c_available_act: '서비스 점검 중입니다.', c_program_ver: '" + program + "', c_minimum_ver: '" + minimum
				+ "', c_update_act: '새 버전이 나왔습니다.', c_appstore_url: 'market://details?id=x'},"
				+ " c_web_url: {INTRO_URL: 'http://127.0.0.1:18080/intro'}}");
		// showPopup is called directly in place of a network reply; the idle that follows lets any
		// dialog work posted to the main looper run.
		new TxResultCallback(VersionChecker.getInstance(), intro, "").showPopup(intro, "", config);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void serviceOffShowsTheMessageThenEnds() throws Exception {
		// Program and minimum versions are equal, so only the service flag decides the outcome.
		AlertDialog off = answer("false", "100", "100");
		assertEquals("서비스 점검 중입니다.", message(off));
		// The positive button is the only way on from this dialog; after idling, the intro is
		// finishing.
		off.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(intro.isFinishing());
	}

	@Test
	public void theManifestsDottedVersionEndsInTheErrorMessage() throws Exception {
		// the app's version is the manifest's 1.0.0; its dots would be removed by a hidden string, so the compare cannot parse it
		AlertDialog error = answer("true", "100", "100");
		assertTrue(message(error).contains("NumberFormatException"));
	}
}
