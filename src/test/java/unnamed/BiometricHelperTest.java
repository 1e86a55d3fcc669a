/*
 * Checks how BiometricHelper reports to an AuthCallback that records each call as a string in
 * results. With biometrics off, isAvailable and authenticate return false, and the callback gets
 * failure 12 with the not-supported message. With them on, three prompts answered with success,
 * error 13 and error 7 give success, cancel and failure 7 lockout, in that order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pin.PinScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.util.ArrayList;
import java.util.List;

/** 지문 인증: 사용 가능 여부, 성공, 취소, 실패가 화면(AuthCallback)에 닿는다 */
@RunWith(RobolectricTestRunner.class)
public class BiometricHelperTest {

    private final List<String> results = new ArrayList<>();
    /**
     * Each callback adds one entry, so the list holds the order of calls: failures read as
     * "failure code message".
     */
    private final AuthCallback screen = new AuthCallback() {
        @Override public void onCancel() { results.add("cancel"); }
        @Override public void onFailure(int error, String errorMsg) { results.add("failure " + error + " " + errorMsg); }
        @Override public void onSuccess() { results.add("success"); }
    };

    /**
     * The biometric state is set after the activity is built and before any helper is obtained.
     */
    private FragmentActivity activity(boolean biometrics) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PinScreens.biometrics(biometrics);
        return activity;
    }

    @Test
    public void withoutBiometricsTheScreenGetsTheReason() {
        FragmentActivity activity = activity(false);
        BiometricHelper helper = BiometricHelper.getInstance(activity);

        assertFalse(helper.isAvailable());
        assertFalse(helper.authenticate(activity, screen));
        // authenticate also reports through the callback: exactly one failure entry with code 12.
        assertEquals(List.of("failure 12 " + activity.getString(R.string.msg_err_not_bio_support_hw)), results);
    }

    @Test
    public void promptResultsReachTheScreen() {
        FragmentActivity activity = activity(true);
        BiometricHelper helper = BiometricHelper.getInstance(activity);
        assertTrue(helper.isAvailable());

        assertTrue(helper.authenticate(activity, screen));
        // Idle so the prompt is showing before the shadow answers it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();

        helper.authenticate(activity, screen);
        shadowOf(Looper.getMainLooper()).idle();
        // Error 13 is reported as onCancel, not as onFailure.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(13, "negative");   // 취소 버튼
        shadowOf(Looper.getMainLooper()).idle();

        helper.authenticate(activity, screen);
        shadowOf(Looper.getMainLooper()).idle();
        // Error 7 goes to onFailure with its code and message unchanged.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(7, "lockout");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("success", "cancel", "failure 7 lockout"), results);
    }
}
