package unnamed;

public class OptionItem {
    public final CfgSendMessage source;

    private String getName;
    private String getCode;

    private OptionItem(CfgSendMessage source) {
        this.source = source;
        getName = "";
        getCode = "";
    }
}
