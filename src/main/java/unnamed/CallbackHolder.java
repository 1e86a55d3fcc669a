package unnamed;

public class CallbackHolder {

	public final DefaultTxMessage callback;

	// 인스턴스 생성을 위한 private 생성자
	private CallbackHolder(DefaultTxMessage processlistsendmessage) {
		callback = processlistsendmessage;
	}

	public CallbackHolder(DefaultTxMessage processlistsendmessage, CallbackHolderAccess access) {
		this(processlistsendmessage);
	}
}
