/*
 * Holds server addresses; the app URL is built once from decoded pieces around the server path
 * from ServerPathProvider.
 */
package unnamed;

public class ServerUrls {
  private static final String authCheckUrl = "http://app.coocon.co.kr/authCheck.call";
  
  private static final String baseUrl = "https://pay.example";
  
  private static final String mmUrl = "https://pay.example/MM";
  
  /**
   * Being static final, this value is fixed at class load, so later app mode changes do not alter
   * it.
   */
  private static final String appUrl = (new StringBuilder()).append(UrlPartDecoder.decode("")).append(ServerPathProvider.getServerPath()).append(GiftPayViewHolder.decodeXor("")).append(UrlPartDecoder.decode("").replace(GiftPayViewHolder.decodeXor(""), UrlPartDecoder.decode(""))).toString();
  
  private ServerUrls() {}
  
  public static String getAppUrl() {
    return appUrl;
  }
}
