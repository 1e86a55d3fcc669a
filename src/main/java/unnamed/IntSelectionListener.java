/*
 * Adapts IntCallback to the fragment: every onSelected index goes straight to handleSelection,
 * unchanged.
 */
package unnamed;

public class IntSelectionListener implements IntCallback {

    public final MainContentFragment controller;

    @Override
    public void onSelected(int i) {
        this.controller.handleSelection(i);
    }

    public IntSelectionListener(MainContentFragment noticeController) {
        this.controller = noticeController;
    }
}
