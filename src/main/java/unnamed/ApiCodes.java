package unnamed;

public class ApiCodes {
    public static final int value8192 = 8192;

    public static final int value9473 = 9473;

    public static final int value9216 = 9216;

    public static final int value8960 = 8960;

    public static final int value8448 = 8448;

    public static final int value9472 = 9472;

    public static final int value10246 = 10246;

    public static final int value10245 = 10245;

    public static final int value8704 = 8704;

    public static final int value8457 = 8457;

    public static final int value8449 = 8449;

    /**
     * Passed by GpsSettingClickListener as the code for the GPS settings call. Changing it changes
     * the code that call receives.
     */
    public static final int value9728 = 9728;

    public static final int value8467 = 8467;

    public static final int value8465 = 8465;

    public static final int value8464 = 8464;

    public static final int value10247 = 10247;

    public static final int value10244 = 10244;

    public static final int value8466 = 8466;

}
