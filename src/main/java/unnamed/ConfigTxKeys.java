/*
 * Holds two key names for ConfigTxMessage, fixed at construction and read through the static
 * getters.
 */
package unnamed;

public class ConfigTxKeys {
	private String firstKey;
	private String secondKey;
	
	public final ConfigTxMessage owner;
	
	private ConfigTxKeys(ConfigTxMessage owner) {
		this.owner = owner;
		this.firstKey = "";
		this.secondKey = "";
	}
	
	/**
	 * The marker argument is ignored.
	 */
	public ConfigTxKeys(ConfigTxMessage owner, ConfigMarker marker) {
		this(owner);
	}
	public static String getSecondKey(ConfigTxKeys keys) {
		return keys.secondKey;
	}

	public static String getFirstKey(ConfigTxKeys keys) {
		return keys.firstKey;
	}
}
