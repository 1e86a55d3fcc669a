/*
 * Acts on the ItemNode stored as the tag of the owner fragment's list view. A disabled node shows
 * an alert built from its key, and an enabled node is expanded.
 */
package unnamed;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final MainContentFragment owner;

    public void onClick(View v) {

        // The node comes from the list view's tag, not from the clicked view v.
        ItemNode itemNode = (ItemNode) MainContentFragment.getListView(owner).getTag();

        if (!itemNode.isEnabled()) {
            AlertDialogHelper.showAlert(owner.context, itemNode.getKey());
            return;
        }

        MainContentFragment.expandItem(owner, itemNode);
    }

    public ItemClickListener(MainContentFragment owner) {
        this.owner = owner;
    }
}
