/*
 * Keeps the nine lowercase field names of an update info response tied to an UpdateInfoMessage.
 * They cover program and minimum version, update actions and the app store URL. Each name is set
 * once in the private constructor and read through a static getter that takes the instance.
 */
package unnamed;

public class UpdateInfoKeys {

	private String masterId;
	private String availableService;
	private String updateDate;
	private String programVer;
	private String minimumVer;
	private String updateClose;
	private String updateAct;
	private String availableAct;
	private String appstoreUrl;

	public final UpdateInfoMessage client;

	/**
	 * Names are lowercase with a c_ prefix, unlike the uppercase keys in ServiceStatusKeys, so
	 * lookups must use these exact strings.
	 */
	private UpdateInfoKeys(UpdateInfoMessage franchisetxmessage) {
		client = franchisetxmessage;
		masterId = "c_master_id";
		availableService = "c_available_service";
		availableAct = "c_available_act";
		updateClose = "c_update_close";
		updateDate = "c_update_date";
		programVer = "c_program_ver";
		minimumVer = "c_minimum_ver";
		updateAct = "c_update_act";
		appstoreUrl = "c_appstore_url";
	}

	/**
	 * Public constructor that forwards the message to the private one, which fills every name.
	 */
	public UpdateInfoKeys(UpdateInfoMessage franchisetxmessage, UpdateInfoKeysAccess access) {
		this(franchisetxmessage);
	}

	public static String getMasterId(UpdateInfoKeys updateinfokeys) {
		return updateinfokeys.masterId;
	}

	public static String getAvailableAct(UpdateInfoKeys updateinfokeys) {
		return updateinfokeys.availableAct;
	}

	/**
	 * These getters return field names, not values; values must be read from the message under
	 * these names.
	 */
	public static String getUpdateAct(UpdateInfoKeys updateinfokeys) {
		return updateinfokeys.updateAct;
	}

	public static String getUpdateDate(UpdateInfoKeys updateinfokeys) {
		return updateinfokeys.updateDate;
	}

	public static String getAppstoreUrl(UpdateInfoKeys updateinfokeys) {
		return updateinfokeys.appstoreUrl;
	}

	public static String getProgramVer(UpdateInfoKeys updateinfokeys) {
		return updateinfokeys.programVer;
	}

	public static String getAvailableService(UpdateInfoKeys updateinfokeys) {
		return updateinfokeys.availableService;
	}

	public static String getUpdateClose(UpdateInfoKeys updateinfokeys) {
		return updateinfokeys.updateClose;
	}

	public static String getMinimumVer(UpdateInfoKeys updateinfokeys) {
		return updateinfokeys.minimumVer;
	}

}
