/*
 * Runnable that shows a confirm dialog with the auto-logout message on the stored activity,
 * passing an AutoLogoutClickListener that holds this task to handle the answer.
 */
package unnamed;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

public class AutoLogoutTask implements Runnable {
    public final BaseActivity activity;

    public AutoLogoutTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AlertDialogHelper.showConfirmDialog(this.activity, this.activity.getString(R.string.msg_auto_logout), new AutoLogoutClickListener(this));
    }
}
