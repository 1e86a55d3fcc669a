package unnamed;

/**
 * SendMessageTx with code ZERO_000006 that adds a ParamHolder bound to itself after the parent's
 * setup.
 */
public class ZeroSendTx extends SendMessageTx {

	public static final String ZERO_CODE = "ZERO_000006";

	private ParamHolder helper;

	public ZeroSendTx() throws Exception {
		super();
		this.helper = new ParamHolder(this, null);
	}
}
