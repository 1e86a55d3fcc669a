/*
 * Keeps a SendTxMessage in a final field; the public constructor ignores its access argument and
 * delegates to the private one.
 */
package unnamed;

public class SendTxHolder {

	public final SendTxMessage config;

	private SendTxHolder(SendTxMessage sendTxMessage) {
		config = sendTxMessage;
	}

	public SendTxHolder(SendTxMessage sendTxMessage, SendTxHolderAccess access) {
		this(sendTxMessage);
	}
}
