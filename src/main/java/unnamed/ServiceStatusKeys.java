package unnamed;

public class ServiceStatusKeys {

	private String availableServiceKey;
	private String errorMsgKey;
	public final ServiceStatusMessage client;
	private ServiceStatusKeys(ServiceStatusMessage walletbalancemessage) {
		client = walletbalancemessage;
		availableServiceKey = "C_AVAILABLE_SERVICE";
		errorMsgKey = "C_ERROR_MSG";
	}

	public ServiceStatusKeys(ServiceStatusMessage walletbalancemessage, ServiceStatusKeysAccess access) {
		this(walletbalancemessage);
	}

	public static String getAvailableServiceKey(ServiceStatusKeys serviceStatusKeys) {
		return serviceStatusKeys.availableServiceKey;
	}

	public static String getErrorMsgKey(ServiceStatusKeys serviceStatusKeys) {
		return serviceStatusKeys.errorMsgKey;
	}

}
