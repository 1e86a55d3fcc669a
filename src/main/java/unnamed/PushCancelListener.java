/*
 * Cancel listener holding a PushReceiver; onCancel does nothing, and the receiver is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.push.PushReceiver;

public class PushCancelListener implements android.content.DialogInterface.OnCancelListener {
    public final PushReceiver receiver;

    public PushCancelListener(PushReceiver pushReceiver) {
        this.receiver = pushReceiver;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
