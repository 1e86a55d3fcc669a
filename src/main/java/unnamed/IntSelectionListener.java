package unnamed;

public class IntSelectionListener implements IntCallback {

    public final NoticeController controller;

    @Override
    public void onSelected(int i) {
        this.controller.handleSelection(i);
    }

    public IntSelectionListener(NoticeController noticeController) {
        this.controller = noticeController;
    }
}
