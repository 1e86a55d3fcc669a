package unnamed;

public class NoticeSelectCallback implements IntCallback {
    public final NoticeController owner;

    public NoticeSelectCallback(NoticeController owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(int position) {
        owner.selectItem(position);
    }
}
