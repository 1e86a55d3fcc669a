/*
 * Checks with Robolectric how the failure dialog changes with the server: on the default server it
 * shows only the message, and after switching the app mode to ALTERNATE it also shows the detail
 * text. It also checks that the dialog's positive button reaches the caller's listener. The test
 * writes static state (ServerPathProvider.serverPath, AppMode.apiPath and AppMode.baseUrl) that
 * outlives the test instance, so the @After method resets the app mode after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.selrora.bizzeropay.gyeongnam.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 실패한 전문의 오류 다이얼로그: 운영 서버는 메시지만, 다른 서버는 상세 정보까지 */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogsTest {

    /**
     * JUnit makes a new test instance per method, so each test gets a freshly built Activity; it
     * supplies the string resources and the window for the dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void backToRealServer() {
        ServerPathProvider.resetAppMode(activity);
    }

    @Test
    public void detailDialogShowsDetailOnlyOffTheRealServerAndItsButtonRunsTheListener() {
        // The listener records the which argument, so the test can tell both how many clicks
        // arrived and which button sent them.
        List<Integer> clicks = new ArrayList<>();
        DialogInterface.OnClickListener retry = (dialog, which) -> clicks.add(which);

        // 서버를 정하지 않은 앱: 공통 객체가 앱 설정(loopback)의 기본 서버로 정한다
        ServerPathProvider.serverPath = null;
        // Called only for its side effect: with serverPath null, AppMode.apiPath becomes
        // R.string.server_path plus "/MM". The startsWith check fails the test if that resource
        // ever points away from 127.0.0.1.
        AppCommon.getInstance(activity);
        assertEquals(activity.getString(R.string.server_path) + "/MM", AppMode.apiPath);
        assertTrue(AppMode.apiPath.startsWith("http://127.0.0.1:"));

        // The message equals the first text exactly, so the detail string "CFG_000001 E500" is
        // left out on this server.
        AlertDialog real = ErrorDialogs.showDetailDialog(activity, "통신 오류", "CFG_000001 E500", retry);
        assertEquals("통신 오류", shadowOf(real).getMessage().toString());
        assertEquals(activity.getString(R.string.title_popup_dlg), shadowOf(real).getTitle().toString());

        ServerPathProvider.setAppMode(activity, ServerPathProvider.APP_MODE.ALTERNATE);
        assertEquals(activity.getString(R.string.server_path_alternate), AppMode.baseUrl);
        // Its result is not used; the dialog it shows is fetched back through ShadowAlertDialog.
        ErrorLogger.showDetailDialog(activity, "통신 오류", "CFG_000001 E500", retry);
        AlertDialog dev = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dev).getMessage().toString().contains("CFG_000001 E500"));

        // AlertDialog hands button clicks to its handler on the main looper, so idle() must run
        // before the listener has been called.
        dev.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
    }
}
