package unnamed;

public class BannerKeys2 {

    public static String getBannerUrlType(BannerKeys2 keys) {
        return keys.bannerUrlType;
    }

    public static String getBannerSeq(BannerKeys2 keys) {
        return keys.bannerSeq;
    }

    public static String getBannerActUrl(BannerKeys2 keys) {
        return keys.bannerActUrl;
    }

    public static String getBannerImgInfo(BannerKeys2 keys) {
        return keys.bannerImgInfo;
    }

    public static String getBannerUrl(BannerKeys2 keys) {
        return keys.bannerUrl;
    }

    private BannerKeys2(BannerRecvMessage recvMessage) {
        this.owner = recvMessage;
        this.bannerUrl = "BANNER_URL";
        this.bannerActUrl = "BANNER_ACT_URL";
        this.bannerUrlType = "BANNER_URL_TP";
        this.bannerSeq = "BANNER_SEQ";
        this.bannerImgInfo = "BANNER_IMG_INFO";
    }

    public BannerKeys2(BannerRecvMessage recvMessage, BannerMarker marker) {
        this(recvMessage);
    }

    public final BannerRecvMessage owner;

    private String bannerUrl;

    private String bannerActUrl;

    private String bannerUrlType;

    private String bannerSeq;

    private String bannerImgInfo;

}
