package unnamed;

public class RequestCodes2 {
    public static final int request4096 = 4096;

    public static final int request4098 = 4098;

    public static final int request4099 = 4099;

    public static final int request4101 = 4101;

    public static final int request4097 = 4097;

    public static final int request4100 = 4100;

}
