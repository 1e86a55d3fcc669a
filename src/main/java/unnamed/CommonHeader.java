/*
 * Holds a header name, fixed at construction, together with the record message it was built for.
 * The public constructor routes through the private one, so every instance starts with the same
 * name.
 */
package unnamed;

public class CommonHeader {
    private String headerName;

    public final BaseRecordMessage message;

    private CommonHeader(BaseRecordMessage baseRecordMessage) {
        this.message = baseRecordMessage;
        this.headerName = "c_common_head";
    }

    public static String getHeaderName(CommonHeader commonHeader) {
        // Static accessor, so callers read the name without a getter on the instance.
        return commonHeader.headerName;
    }

    public CommonHeader(BaseRecordMessage baseRecordMessage, HeaderAccess access) {
        this(baseRecordMessage);
    }
}
