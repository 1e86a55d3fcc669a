package unnamed;

public class RequestHolder2 {
    public final RequestBuilder request;

    private RequestHolder2(RequestBuilder requestBuilder) {
        this.request = requestBuilder;
    }

    public RequestHolder2(RequestBuilder requestBuilder, BuilderAccess access) {
        this(requestBuilder);
    }
}
