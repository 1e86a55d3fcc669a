/*
 * Singleton over the androidx BiometricManager that reports whether biometric authentication can
 * run, maps its status codes to string resources, and starts a prompt through BiometricAuthHelper.
 * The context and the manager sit in static fields: getInstance stores the latest context on every
 * call, while the manager is built only once, from the application context, when the first
 * instance is created. The authenticate methods check availability first. They then either start
 * the prompt with a BiometricAuthCallback wrapping the caller's callback, or report the status
 * code and its message straight to onFailure. The class also holds a character-masking string
 * routine that the rest of it does not use.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.FragmentActivity;

import com.selrora.bizzeropay.gyeongnam.R;

public class BiometricHelper {
    private static Context appContext;
    private static BiometricHelper instance;
    private static BiometricManager biometricManager;
    private final String tag = BiometricHelper.class.getSimpleName();

    public static String getTag(BiometricHelper biometricHelper) {
        return biometricHelper.tag;
    }

    public String getStatusMessage() {
        // Below API 23 (M), the hardware-unsupported message is returned without asking the
        // manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return appContext.getString(R.string.msg_err_not_bio_support_hw);
        }
        return getErrorMessage(canAuthenticate());
    }

    /**
     * Maps BiometricManager codes. 12 (no hardware) and 1 (hardware unavailable) share one
     * message, and 11 (none enrolled) has its own. Any other code, including 0 for success, yields
     * null.
     */
    public String getErrorMessage(int i) {
        if (i == 12) {
            return appContext.getString(R.string.msg_err_not_bio_support_hw);
        }
        if (i == 1) {
            return appContext.getString(R.string.msg_err_not_bio_support_hw);
        }
        if (i == 11) {
            return appContext.getString(R.string.msg_err_not_register_bio);
        }
        return null;
    }

    public int canAuthenticate() {
        return biometricManager.canAuthenticate();
    }

    /**
     * Double-checked creation under the class lock. appContext is assigned before the check
     * because the private constructor reads it, so the first call needs a non-null context. Later
     * calls replace the context used for message lookups but not the manager.
     */
    public static BiometricHelper getInstance(Context context) {
        BiometricHelper.appContext = context;
        if (instance == null) {
            synchronized (BiometricHelper.class) {
                if (instance == null) {
                    instance = new BiometricHelper();
                }
            }
        }
        return instance;
    }

    private BiometricHelper() {
        biometricManager = BiometricManager.from(appContext.getApplicationContext());
    }

    public boolean authenticate(FragmentActivity fragmentActivity, AuthCallback authCallback) {
        return authenticate(new BiometricAuthHelper(fragmentActivity), authCallback);
    }

    public boolean authenticate(BiometricAuthHelper biometricAuthHelper, AuthCallback authCallback) {
        if (isAvailable()) {
            biometricAuthHelper.authenticate(null, new BiometricAuthCallback(this, authCallback));
            return true;
        }
        // Status is read again here, not reused. For example, 11 reaches onFailure with the
        // not-registered message, and false tells the caller that no prompt was shown.
        int canAuthenticate = canAuthenticate();
        authCallback.onFailure(canAuthenticate, getErrorMessage(canAuthenticate));
        return false;
    }

    /**
     * 0 is BiometricManager.BIOMETRIC_SUCCESS.
     */
    public boolean isAvailable() {
        return canAuthenticate() == 0;
    }

    public static String decodeString(Object encoded) {
        return decodeText(encoded);
    }

    /**
     * Rebuilds the string from its last character backward, XORing with 16 and 124 in turn; the
     * last index and every second one before it use 16. For length 3: index 2 uses 16, index 1
     * uses 124 and index 0 uses 16. A non-String argument fails the cast with ClassCastException.
     */
    public static String decodeText(Object items) {
        String itemString = (String) items;
        char[] val = new char[itemString.length()];
        for (int i = val.length - 1; i >= 0; ) {
            int i2 = i - 1;
            val[i] = (char) (itemString.charAt(i) ^ 16);
            if (i2 < 0) {
                break;
            }
            i = i2 - 1;
            val[i2] = (char) (itemString.charAt(i2) ^ 124);
        }
        return new String(val);
    }

}
