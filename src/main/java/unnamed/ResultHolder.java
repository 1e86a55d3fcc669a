package unnamed;

public class ResultHolder {

	public final ConfigRequestMessage result;

	private ResultHolder(ConfigRequestMessage accountbalancemessage) {
		result = accountbalancemessage;
	}

	public ResultHolder(ConfigRequestMessage accountbalancemessage, ResultHolderAccess access) {
		this(accountbalancemessage);
	}
}
