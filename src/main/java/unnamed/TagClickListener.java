/*
 * Handles clicks on views tagged with an ItemNode. A disabled item shows its key as a message; an
 * enabled item goes to the fragment's tag click handler.
 */
package unnamed;

import android.view.View;

public class TagClickListener implements View.OnClickListener{
    public final MainContentFragment owner;

    public TagClickListener(MainContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A tag of another type throws ClassCastException.
        ItemNode item = (ItemNode) v.getTag();
        if(item.isEnabled()==false) {
            AlertDialogHelper.showMessage(owner.activity, item.getKey());
            return;
        }
        MainContentFragment.handleTagClick(owner, item);
    }
}
