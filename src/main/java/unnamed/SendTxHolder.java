package unnamed;

public class SendTxHolder {

	public final SendTxMessage config;

	private SendTxHolder(SendTxMessage pushinfosendmessage) {
		config = pushinfosendmessage;
	}

	public SendTxHolder(SendTxMessage pushinfosendmessage, SendTxHolderAccess access) {
		this(pushinfosendmessage);
	}
}
