package unnamed;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final NoticeController owner;

    public void onClick(View v) {

        ItemNode itemNode = (ItemNode) NoticeController.getListView(owner).getTag();

        if (!itemNode.isEnabled()) {
            AlertDialogHelper.showAlert(owner.context, itemNode.getKey());
            return;
        }

        NoticeController.expandItem(owner, itemNode);
    }

    public ItemClickListener(NoticeController owner) {
        this.owner = owner;
    }
}
