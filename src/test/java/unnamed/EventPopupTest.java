/*
 * Drives EventPopupController on a real IntroActivity, feeding it popup lists parsed from JSON and
 * answering its dialogs through ShadowAlertDialog. showPopups builds the controller, starts it
 * with onActivityShown and drains the main looper so the first popup is up. confirm then presses
 * the positive button of the newest dialog and drains the looper again. The completed flag is
 * written only by the Completion callback, so each test can tell whether the chain of popups ran
 * to its end.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the event popups of the system config, one after another on the intro screen. */
@RunWith(RobolectricTestRunner.class)
public class EventPopupTest {

	/**
	 * False in every new test instance until onComplete runs.
	 */
	private boolean completed;

	private IntroActivity showPopups(String list) throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
		new EventPopupController(intro, new ItemArray(new JSONArray(list)), new Completion() {
			@Override
			public void onComplete() {
				completed = true;
			}
		}).onActivityShown(IntroActivity.class);
		// Runs whatever the controller queued on the main looper, so latest() sees the first
		// popup.
		shadowOf(Looper.getMainLooper()).idle();
		return intro;
	}

	private static AlertDialog latest() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void confirm() {
		latest().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void confirmShowsTheNextAndTheLastCompletes() throws Exception {
		// Unquoted keys and single-quoted values are accepted by the lenient org.json parser.
		IntroActivity intro = showPopups("[{c_act_id: 'E1', c_act: '첫 이벤트'}, {c_act_id: 'E2', c_act: '둘째 이벤트'}]");
		assertEquals("첫 이벤트", shadowOf(latest()).getMessage().toString());
		confirm();
		assertEquals("둘째 이벤트", shadowOf(latest()).getMessage().toString());
		// The second popup is showing but not yet confirmed, so the completion must not have
		// fired.
		assertFalse(completed);
		confirm();
		assertTrue(completed);
		// Confirming the last popup completes the chain without closing the intro screen.
		assertFalse(intro.isFinishing());
	}

	@Test
	public void closingAPopupThatClosesTheScreenEndsIt() throws Exception {
		// E3 carries c_act_close, so cancelling it finishes the screen, and E4 and the completion
		// are never reached.
		IntroActivity intro = showPopups("[{c_act_id: 'E3', c_act: '공지', c_act_close: true}, {c_act_id: 'E4', c_act: '다음'}]");
		latest().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(intro.isFinishing());
		assertFalse(completed);
	}
}
