package unnamed;

public class RequestHolder2 {
    public final ResponseMessage request;

    private RequestHolder2(ResponseMessage requestBuilder) {
        this.request = requestBuilder;
    }

    public RequestHolder2(ResponseMessage requestBuilder, BuilderAccess access) {
        this(requestBuilder);
    }
}
