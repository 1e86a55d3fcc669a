/*
 * Holds the field names that ListResponse uses to read and write its message: c_available_service,
 * c_available_act and seven more set to empty strings. Each name is reached through a static
 * getter that takes the instance. No name can change after construction.
 */
package unnamed;

public class ServiceKeys {
    private String emptyKeyA;

    private String emptyKeyD;

    private String emptyKeyB;

    private String emptyKeyC;

    private String emptyKeyF;

    private String availableServiceKey;

    private String availableActKey;

    private String emptyKeyE;

    private String emptyKeyG;

    /**
     * The response that created this key set; nothing in this class reads it.
     */
    public final ListResponse owner;

    private ServiceKeys(ListResponse listResponse) {
        this.owner = listResponse;
        this.emptyKeyA = "";
        this.emptyKeyD = "";
        this.emptyKeyB = "";
        this.emptyKeyC = "";
        this.emptyKeyF = "";
        this.availableServiceKey = "c_available_service";
        this.availableActKey = "c_available_act";
        this.emptyKeyE = "";
        this.emptyKeyG = "";
    }

    /**
     * The marker is unused; this delegates to the private constructor so ListResponse can build
     * keys bound to itself.
     */
    public ServiceKeys(ListResponse listResponse, ServiceKeysMarker marker) {
        this(listResponse);
    }

    public static String getAvailableActKey(ServiceKeys serviceKeys) {
        return serviceKeys.availableActKey;
    }

    public static String getAvailableServiceKey(ServiceKeys serviceKeys) {
        return serviceKeys.availableServiceKey;
    }

    public static String getEmptyKeyA(ServiceKeys serviceKeys) {
        return serviceKeys.emptyKeyA;
    }

    public static String getEmptyKeyB(ServiceKeys serviceKeys) {
        return serviceKeys.emptyKeyB;
    }

    public static String getEmptyKeyC(ServiceKeys serviceKeys) {
        return serviceKeys.emptyKeyC;
    }

    public static String getEmptyKeyD(ServiceKeys serviceKeys) {
        return serviceKeys.emptyKeyD;
    }

    public static String getEmptyKeyE(ServiceKeys serviceKeys) {
        return serviceKeys.emptyKeyE;
    }

    public static String getEmptyKeyF(ServiceKeys serviceKeys) {
        return serviceKeys.emptyKeyF;
    }

    /**
     * Names the field that ListResponse.getEmptyKeyGList reads as an array.
     */
    public static String getEmptyKeyG(ServiceKeys serviceKeys) {
        return serviceKeys.emptyKeyG;
    }
}
