/*
 * Keeps a final reference to a ConfigRequestMessage; the public constructor forwards to the
 * private one.
 */
package unnamed;

public class ResultHolder {

	public final ConfigRequestMessage result;

	private ResultHolder(ConfigRequestMessage configRequestMessage) {
		result = configRequestMessage;
	}

	public ResultHolder(ConfigRequestMessage configRequestMessage, ResultHolderAccess access) {
		this(configRequestMessage);
	}
}
