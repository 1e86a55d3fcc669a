package unnamed;

public class ConfigKeys {
	private String firstKey;
	private String secondKey;
	
	public final ConfigTxMessage owner;
	
	private ConfigKeys(ConfigTxMessage owner) {
		this.owner = owner;
		this.firstKey = "";
		this.secondKey = "";
	}
	
	public ConfigKeys(ConfigTxMessage owner, ConfigMarker marker) {
		this(owner);
	}
	public static String getSecondKey(ConfigKeys keys) {
		return keys.secondKey;
	}

	public static String getFirstKey(ConfigKeys keys) {
		return keys.firstKey;
	}
}
