/*
 * Builds one server URL once, when the class loads, and hands it out through a static getter. The
 * private constructor stops the class from being instantiated.
 */
package unnamed;

public class ServerUrls3 {
    private static final String MM_BASE_URL = "http://dev.payments.example/MM";

    private static final String BASE_URL = "http://dev.payments.example";

    private static final String AUTH_CHECK_URL = "http://app.coocon.co.kr/authCheck.call";

    private static final String SERVER_URL;

    static {
        // The result joins a decoded prefix, the server path, a separator and a decoded suffix, in
        // that order.
        StringBuilder stringBuilder = new StringBuilder(LogPrefixDecoder.decode(""));
        stringBuilder.append(ServerPathProvider.getServerPath()).append(AlertDialogHelper.getSeparator(""));
        // Every separator in the suffix is replaced before it is appended.
        stringBuilder.append(LogPrefixDecoder.decode("").replace(AlertDialogHelper.getSeparator(""), LogPrefixDecoder.decode("")));
        SERVER_URL = stringBuilder.toString();
    }

    private ServerUrls3() {
    }

    public static String getServerUrl() {
        return SERVER_URL;
    }
}
