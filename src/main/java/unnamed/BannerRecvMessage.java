package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

/**
 * 배너 tx 응답 전문
 */
public class BannerRecvMessage extends TxMessage {
    /** 배너 키값 */
    private BannerInfoKeys keys;

    /**
     * 배너 tx 응답 전문 생성자
     * @param msg 응답 전문
     * @throws Exception 전문 생성시 예외
     */
    public BannerRecvMessage(Object msg) throws Exception {
        this.keys = new BannerInfoKeys(this, null);
        super.initRecvMessage(msg);
    }

    /**
     * 배너 url 정보
     * @return 배너 url 정보
     * @throws JSONException json 처리시 예외
     */
    public String getBannerUrl() throws JSONException {
        return this.getString(BannerInfoKeys.getBannerUrl(this.keys));
    }

    /**
     * 배너 seq 정보
     * @return 배너 seq 정보
     * @throws JSONException json 처리시 예외
     */
    public String getBannerSeq() throws JSONException {
        return this.getString(BannerInfoKeys.getBannerSeq(this.keys));
    }

    /**
     * 배너 url 타입
     * @return 배너 url 타입
     * @throws JSONException json 처리시 예외
     */
    public String getBannerUrlType() throws JSONException {
        return this.getString(BannerInfoKeys.getBannerUrlType(this.keys));
    }

    /**
     * 배너 이미지 정보
     * @return 배너 이미지 정보
     * @throws JSONException json 처리시 예외
     */
    public String getBannerImgInfo() throws JSONException {
        return this.getString(BannerInfoKeys.getBannerImgInfo(this.keys));
    }

    /**
     * 배너 act 정보
     * @return 배너 act 정보
     * @throws JSONException json 처리시 예외
     */
    public String getBannerActUrl() throws JSONException {
        return this.getString(BannerInfoKeys.getBannerActUrl(this.keys));
    }

}
