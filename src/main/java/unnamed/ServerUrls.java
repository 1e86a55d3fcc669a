package unnamed;

public class ServerUrls {
  private static final String authCheckUrl = "http://app.coocon.co.kr/authCheck.call";
  
  private static final String baseUrl = "https://pay.example";
  
  private static final String mmUrl = "https://pay.example/MM";
  
  private static final String appUrl = (new StringBuilder()).append(UrlPartDecoder.decode((Object)"")).append(ServerPathProvider.getServerPath()).append(GiftPayViewHolder.decodeXor((Object)"")).append(UrlPartDecoder.decode((Object)"").replace(GiftPayViewHolder.decodeXor((Object)""), UrlPartDecoder.decode((Object)""))).toString();
  
  private ServerUrls() {}
  
  public static String getAppUrl() {
    return appUrl;
  }
}
