/*
 * Relays the outcome of a BiometricPrompt to an AuthCallback after logging it under the owner's
 * tag. A cancel by the user or by the negative button goes to onCancel, other errors go to
 * onFailure, and success goes to onSuccess. A single failed attempt only logs and does not notify
 * the callback.
 */
package unnamed;

import androidx.biometric.BiometricPrompt;

import com.brilalin.sws.log.DevLog;

public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {

    /**
     * Only used to get the log tag through BiometricHelper.getTag.
     */
    public final BiometricHelper owner;

    public final AuthCallback callback;

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        DevLog.eLog(BiometricHelper.getTag(owner), BiometricHelper.decodeText(""));
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        DevLog.eLog(BiometricHelper.getTag(owner), VaccineScanLauncher.unscrambleText("") + errString
                + BiometricHelper.decodeText("") + errorCode + VaccineScanLauncher.unscrambleText(""));

        // Both cancel codes count as a deliberate cancel rather than a failure. Every other error
        // code, such as a lockout, reaches onFailure together with its code and its message as a
        // String.
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            callback.onCancel();
        } else {
            callback.onFailure(errorCode, errString.toString());
        }
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        // The AuthenticationResult is only logged. onSuccess gets no argument, so any crypto
        // object in the result is not passed on.
        DevLog.devLog(BiometricHelper.getTag(owner), BiometricHelper.decodeText("") + result.toString());
        callback.onSuccess();
    }

    public BiometricAuthCallback(BiometricHelper owner, AuthCallback callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }
}
