/*
 * Starts TxRequestController.start2 from a BaseActivity with an auth key set in AppMode. It then
 * polls the main looper until an AlertDialog appears, since the check answers from another thread.
 * The callback must never get a session id. The dialog text is err_msg_network_appiron followed by
 * code 2001, and its positive button finishes the activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** App-integrity check (TxRequestController.start2 → AuthTask → SessionMessageHandler): a refusal logs out. */
@RunWith(RobolectricTestRunner.class)
public class AppIronCheckTest {

    @Test
    public void refusedAuthShowsErrorAndLogsOut() throws Exception {
        // Set before the controller is created and started.
        AppMode.appIronAuthKey = "AUTH-KEY";
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final List<String> passed = new ArrayList<>();
        new TxRequestController(activity, new ResultCallback() {
            @Override
            public void onResult(String sessionId, String token) {
                passed.add(sessionId);
            }
        }).start2();

        AlertDialog dialog = null;
        // Up to 250 rounds of 20 ms, about 5 seconds, each running main-looper tasks posted by the
        // background work before looking for a dialog.
        for (int i = 0; i < 250 && dialog == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            dialog = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(dialog);
        // A refusal never reaches onResult.
        assertTrue(passed.isEmpty());
        // the refusal code; the prefix that marks network codes is hidden (""), so the network text is shown
        assertEquals(activity.getString(R.string.err_msg_network_appiron) + "2001",
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing OK closes the screen, which is the log-out.
        assertTrue(activity.isFinishing());
    }
}
