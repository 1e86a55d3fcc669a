package unnamed;

public class ZeroSendTx extends SendMessageTx {

	public static final String ZERO_CODE = "ZERO_000006";

	private ZeroHolder helper;

	public ZeroSendTx() throws Exception {
		super();
		this.helper = new ZeroHolder(this, null);
	}
}
