/*
 * Runnable that shows the stored message in a dialog on the activity of the given
 * TxRequestController, with a LogoutDialogListener that wraps this task as the dialog's listener.
 */
package unnamed;

public class ActionTask implements Runnable {
    public final TxRequestController actionController;
    public final String message;

    public ActionTask(TxRequestController actionController, String message) {
        this.actionController = actionController;
        this.message = message;
    }

    @Override
    public void run() {
        ErrorLogger.showMessageDialog(TxRequestController.getActivity(this.actionController), this.message, new LogoutDialogListener(this));
    }
}
