/*
 * Holds the JSON field names for a banner received message; each static getter takes a holder and
 * returns one fixed name, e.g. getBannerUrlType gives "BANNER_URL_TP". The names are set once in
 * the private constructor, and the public constructor ignores its marker argument.
 */
package unnamed;

public class BannerInfoKeys {

    public static String getBannerUrlType(BannerInfoKeys keys) {
        return keys.bannerUrlType;
    }

    public static String getBannerSeq(BannerInfoKeys keys) {
        return keys.bannerSeq;
    }

    public static String getBannerActUrl(BannerInfoKeys keys) {
        return keys.bannerActUrl;
    }

    public static String getBannerImgInfo(BannerInfoKeys keys) {
        return keys.bannerImgInfo;
    }

    public static String getBannerUrl(BannerInfoKeys keys) {
        return keys.bannerUrl;
    }

    private BannerInfoKeys(BannerRecvMessage recvMessage) {
        this.owner = recvMessage;
        this.bannerUrl = "BANNER_URL";
        this.bannerActUrl = "BANNER_ACT_URL";
        this.bannerUrlType = "BANNER_URL_TP";
        this.bannerSeq = "BANNER_SEQ";
        this.bannerImgInfo = "BANNER_IMG_INFO";
    }

    public BannerInfoKeys(BannerRecvMessage recvMessage, BannerMarker marker) {
        this(recvMessage);
    }

    /**
     * The message that created this holder.
     */
    public final BannerRecvMessage owner;

    private String bannerUrl;

    private String bannerActUrl;

    private String bannerUrlType;

    private String bannerSeq;

    private String bannerImgInfo;

}
