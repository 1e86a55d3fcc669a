/*
 * Keeps a final link back to the ReceivePayload that creates it; the public constructor forwards
 * to the private one.
 */
package unnamed;

public class ReceiveFieldsHolder {

	public final ReceivePayload message;

	// 인스턴스 생성을 위한 private 생성자
	private ReceiveFieldsHolder(ReceivePayload receivePayload) {
		message = receivePayload;
	}

	public ReceiveFieldsHolder(ReceivePayload receivePayload, ReceiveFieldsHolderAccess access) {
		this(receivePayload);
	}
}
