/*
 * Keeps a ResponseMessage in a final field named request; the public constructor ignores its
 * BuilderAccess argument and delegates to the private one.
 */
package unnamed;

public class ResponseHolder {
    public final ResponseMessage request;

    private ResponseHolder(ResponseMessage requestBuilder) {
        this.request = requestBuilder;
    }

    public ResponseHolder(ResponseMessage requestBuilder, BuilderAccess access) {
        this(requestBuilder);
    }
}
