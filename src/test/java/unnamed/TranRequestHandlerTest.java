/*
 * Exercises the login path of TranRequestHandler under Robolectric with no network. The first test
 * passes a message with what 0 and the string "10000" straight to handleMessage and reads the
 * outcome from the latest AlertDialog. The second test calls LoginResultCallback directly with the
 * failure code "9999" on a plain Activity and checks that the session held by AppCommon has ended.
 * Both tests build the handler from AppCommon.getInstance and the same two constructor strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Message;

import com.brilalin.sws.pref.PreferenceDelegator;
import com.selrora.bizzeropay.gyeongnam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 로그인 tx 요청. 요청 핸들러가 공통 헤더를 만들며 감춰진 이름(빈 문자열)으로 System.getProperty 를 불러
 * 예외가 나므로, 요청은 나가지 않고 요청 오류를 보인다 (LoginResultCallback 까지 가지 못한다).
 */
@RunWith(RobolectricTestRunner.class)
public class TranRequestHandlerTest {

    @Test
    public void loginRequestEndsAtTheHiddenPropertyName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TranRequestHandler handler = new TranRequestHandler(AppCommon.getInstance(activity), "1002123456789", "memo");

        // handleMessage is called directly rather than sent, so it runs at once on the test thread
        // and the dialog already exists on the next line.
        handler.handleMessage(Message.obtain(handler, 0, "10000"));

        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // System.getProperty throws IllegalArgumentException with the message "key can't be empty"
        // for an empty key, and the dialog shows the request-error text followed by that message.
        assertEquals(activity.getString(R.string.err_msg_tran_network_request) + "key can't be empty", message);
    }

    @Test
    public void loginFailureOnAScreenOutsideTheAppBaseEndsTheSession() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TranRequestHandler handler = new TranRequestHandler(AppCommon.getInstance(activity), "1002123456789", "memo");
        PreferenceDelegator.getInstance(activity).put("", "N");

        // the failure as the request handler hands it on: no BaseActivity to log out, and no crash
        new LoginResultCallback(handler).showPopupWithTitle(activity, "", "9999", null);
        assertFalse(AppCommon.getInstance(activity).isSessionValid());
    }
}
