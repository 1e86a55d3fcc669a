/*
 * Dialog click handler that reloads the owning task's WebView whichever button was pressed, since
 * it never checks which.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final MessageDisplayTask owner;
    
    public DialogConfirmListener(MessageDisplayTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.webView.reload();
    }
}
