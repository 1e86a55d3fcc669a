/*
 * Shared helpers for the PIN screen tests: they start a screen with a numeric action, press keypad
 * buttons by tag, read the guide text and work the latest alert dialog. Every step that can post
 * work drains the main looper afterwards, so callers can assert straight after start, type or
 * confirmDialog. Call biometrics before start on screens that check fingerprint support when they
 * open.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;

/** PIN 화면 테스트 공통: 화면 시작, 키패드 입력, 안내 문구, 최근 알림창 */
public final class PinScreens {

    private PinScreens() {
    }

    public static <T extends Activity> T start(Class<T> screen, int action) {
        // The action string carries the mode number that the screen reads to choose its flow.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).setAction(String.valueOf(action));
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** 기기에 지문(생체 인증)이 있는지 */
    public static void biometrics(boolean available) {
        BiometricManager manager = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(manager)).setCanAuthenticate(available);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each character becomes its digit value, for example '7' - '0' gives 7, which must
            // equal the Integer tag of a key button. A non-digit gives a value that no key
            // carries, so nothing is pressed for it.
            press(activity.findViewById(R.id.keypadContainer), digit - '0');
        }
        idle();
    }

    /**
     * Searches depth-first and returns true as soon as one button with the tag has been clicked,
     * so each key press clicks at most one button. It returns false when no button matches.
     */
    private static boolean press(View view, int key) {
        if (view instanceof Button && Integer.valueOf(key).equals(view.getTag())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (press(((ViewGroup) view).getChildAt(i), key)) return true;
            }
        }
        return false;
    }

    public static String guide(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_pin_guide)).getText().toString();
    }

    public static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String dialogMessage() {
        // String.valueOf turns a dialog with no message into the text "null" instead of throwing.
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    /** 요청이 VolleyRequestHandler 생성자의 System.getProperty("") (감춰진 키)에서 끝나 오류 창이 떴는지 */
    public static boolean requestEndedAtHiddenProperty() {
        // Checks whether the latest dialog shows the error text that the screens display when
        // building their request fails.
        return dialogMessage().contains("key can't be empty");
    }

    public static void confirmDialog() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
