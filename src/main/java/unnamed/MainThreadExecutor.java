/*
 * Executor that posts each task to the Handler held by a BiometricAuthHelper, so tasks run later
 * on that handler's thread, not the caller's.
 */
package unnamed;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    public final BiometricAuthHelper handler;

    public MainThreadExecutor(BiometricAuthHelper biometricAuthHelper) {
        this.handler = biometricAuthHelper;
    }

    @Override
    public void execute(Runnable runnable) {
        BiometricAuthHelper.getHandler(this.handler).post(runnable);
    }
}
