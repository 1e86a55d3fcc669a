/*
 * Runnable that starts a VaccineScanLauncher scan only when its context is an Activity that is not
 * finishing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 메인 스레드에서 백신 검사를 시작하는 작업 (VaccineScanLauncher.postToMainThread)
 */
public class MainThreadTask implements Runnable {
    private final Context context;

    public MainThreadTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // A non-Activity context or a finishing activity makes run do nothing.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            new VaccineScanLauncher((Activity) context).startScan();
        }
    }
}
