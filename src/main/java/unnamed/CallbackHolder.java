/*
 * Keeps a final reference to a DefaultTxMessage; the public constructor forwards it to the private
 * one.
 */
package unnamed;

public class CallbackHolder {

	public final DefaultTxMessage callback;

	// 인스턴스 생성을 위한 private 생성자
	private CallbackHolder(DefaultTxMessage defaultTxMessage) {
		callback = defaultTxMessage;
	}

	public CallbackHolder(DefaultTxMessage defaultTxMessage, CallbackHolderAccess access) {
		this(defaultTxMessage);
	}
}
