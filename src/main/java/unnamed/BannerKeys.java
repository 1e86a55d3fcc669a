package unnamed;

/**
 * 배너 및 배너 정보 전문 키
 *
 */
public class BannerKeys {
    /** 배너 응답 데이터 */
    public final ResponseTxMessage response;
    /** 배너 정보 리스트 */
    private String listKey;
    /** 배너 정보 아이템 */
    private String itemKey;
    /** 배너 이미지 키값 */
    private String bannerImgKey;

    /**
     * 생성자
     * @param response 배너 응답 데이터
     */
    private BannerKeys(ResponseTxMessage response) {
        this.response = response;
        this.listKey = "";
        this.itemKey = "";
        this.bannerImgKey = "BNR_IMG_LIST";
    }

    public BannerKeys(ResponseTxMessage response, BannerKeysMarker marker) {
        this(response);
    }

    /**
     * 배너 이미지 키값
     * @param bannerKeys 배너 키 데이터
     * @return 배너 이미지 키값
     */
    public static String getBannerImgKey(BannerKeys bannerKeys) {
        return bannerKeys.bannerImgKey;
    }

    /**
     * 배너 정보 리스트
     * @param bannerKeys 배너 키 데이터
     * @return 배너 정보 리스트
     */
    public static String getListKey(BannerKeys bannerKeys) {
        return bannerKeys.listKey;
    }

    /**
     * 배너 정보 아이템
     * @param bannerKeys 배너 키 데이터
     * @return 배너 정보 아이템
     */
    public static String getItemKey(BannerKeys bannerKeys) {
        return bannerKeys.itemKey;
    }
}
