package unnamed;

public class ConfigHolder2 {

	public final SendTxMessage config;

	private ConfigHolder2(SendTxMessage pushinfosendmessage) {
		config = pushinfosendmessage;
	}

	public ConfigHolder2(SendTxMessage pushinfosendmessage, ConfigHolder2Access access) {
		this(pushinfosendmessage);
	}
}
