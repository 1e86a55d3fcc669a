package unnamed;

public class ActionTask implements Runnable {
    public final TxRequestController actionController;
    public final String path;

    public ActionTask(TxRequestController actionController, String str) {
        this.actionController = actionController;
        this.path = str;
    }

    @Override
    public void run() {
        ErrorLogger.showMessageDialog(TxRequestController.getActivity(this.actionController), this.path, new LogoutDialogListener(this));
    }
}
