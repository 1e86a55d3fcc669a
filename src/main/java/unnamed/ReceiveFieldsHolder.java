package unnamed;

public class ReceiveFieldsHolder {

	public final ReceivePayload message;

	// 인스턴스 생성을 위한 private 생성자
	private ReceiveFieldsHolder(ReceivePayload meminforesponsemessage) {
		message = meminforesponsemessage;
	}

	public ReceiveFieldsHolder(ReceivePayload meminforesponsemessage, ReceiveFieldsHolderAccess access) {
		this(meminforesponsemessage);
	}
}
