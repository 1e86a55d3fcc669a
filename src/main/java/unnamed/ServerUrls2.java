/*
 * Holds a server URL assembled once, in the static initializer, from decoded pieces around
 * ServerPathProvider.getServerPath(). The private constructor blocks instances.
 */
package unnamed;

import com.brilalin.jex.WebActionBridge;

public class ServerUrls2 {
    private static final String AUTH_CHECK_URL = "http://app.coocon.co.kr/authCheck.call";
    private static final String DEV_BASE_URL = "http://dev.pay-server.example";
    private static final String DEV_MM_URL = "http://dev.pay-server.example/MM";
    private static final String serverUrl;

    private ServerUrls2() {
    }

    public static String getServerUrl() {
        return serverUrl;
    }

    static {
        // Computed at class initialisation, so a server path that changes later is not picked up
        // by getServerUrl.
        serverUrl = new StringBuilder().append(WebActionBridge.C("")).append(ServerPathProvider.getServerPath()).append(UrlPartDecoder.decode("")).append(WebActionBridge.C("").replace(UrlPartDecoder.decode(""), WebActionBridge.C(""))).toString();
    }
}
