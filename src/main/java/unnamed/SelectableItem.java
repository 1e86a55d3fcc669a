package unnamed;

public class SelectableItem {
    public final ResponseMessageWithCodes parent;
    private String label = "";
    private String value = "";

    private SelectableItem(ResponseMessageWithCodes parent) {
        this.parent = parent;
    }
}
