/*
 * Dialog click handler that, whatever button is pressed, makes the owning task's activity run the
 * auto-logout broadcast action with no extra data.
 */
package unnamed;

import android.content.DialogInterface;

public class AutoLogoutClickListener implements DialogInterface.OnClickListener {
    public final AutoLogoutTask owner;
    
    public AutoLogoutClickListener(AutoLogoutTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.doAction(BroadcastActions.autoLogoutAction, null);
    }
}
