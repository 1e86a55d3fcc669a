package unnamed;

public class RequestHolder {

	public final RequestMessage request;

	private RequestHolder(RequestMessage updaterequestmessage) {
		request = updaterequestmessage;
	}

	public RequestHolder(RequestMessage updaterequestmessage, RequestHolderAccess access) {
		this(updaterequestmessage);
	}
}
