package unnamed;

import android.view.View;

public class TagClickListener implements View.OnClickListener{
    public final NoticeController owner;

    public TagClickListener(NoticeController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ItemNode item = (ItemNode) v.getTag();
        if(item.isEnabled()==false) {
            AlertDialogHelper.showMessage(owner.activity, item.getKey());
            return;
        }
        NoticeController.handleTagClick(owner, item);
    }
}
