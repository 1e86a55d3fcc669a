/*
 * Forwards a selected list position unchanged to the owning fragment's selectItem.
 */
package unnamed;

public class NoticeSelectCallback implements IntCallback {
    public final MainContentFragment owner;

    public NoticeSelectCallback(MainContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position) {
        owner.selectItem(position);
    }
}
