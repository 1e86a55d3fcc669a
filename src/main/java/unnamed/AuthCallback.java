/*
 * Receives the outcome of an authentication attempt: cancelled, failed with a code and message, or
 * succeeded.
 */
package unnamed;

public interface AuthCallback {
    void onCancel();

    void onFailure(int error, String errorMsg);

    void onSuccess();

}
