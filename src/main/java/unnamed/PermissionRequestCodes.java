/*
 * Six distinct int constants, 4096 through 4101, so a result callback can tell each request apart
 * by its code alone.
 */
package unnamed;

public class PermissionRequestCodes {
    public static final int request4096 = 4096;

    public static final int requestStorage = 4098;

    public static final int requestLocation = 4099;

    public static final int request4101 = 4101;

    public static final int requestCamera = 4097;

    public static final int request4100 = 4100;

}
