/*
 * Holds the available-service and error-message field names for a ServiceStatusMessage, read
 * through static getters taking the instance.
 */
package unnamed;

public class ServiceStatusKeys {

	private String availableServiceKey;
	private String errorMsgKey;
	public final ServiceStatusMessage client;
	/**
	 * Both names are fixed here; the fields are private and no member reassigns them.
	 */
	private ServiceStatusKeys(ServiceStatusMessage serviceStatusMessage) {
		client = serviceStatusMessage;
		availableServiceKey = "C_AVAILABLE_SERVICE";
		errorMsgKey = "C_ERROR_MSG";
	}

	public ServiceStatusKeys(ServiceStatusMessage serviceStatusMessage, ServiceStatusKeysAccess access) {
		this(serviceStatusMessage);
	}

	public static String getAvailableServiceKey(ServiceStatusKeys serviceStatusKeys) {
		return serviceStatusKeys.availableServiceKey;
	}

	public static String getErrorMsgKey(ServiceStatusKeys serviceStatusKeys) {
		return serviceStatusKeys.errorMsgKey;
	}

}
