/*
 * Received message that carries a set of URLs. The constructor creates the UrlKeys holder and then
 * loads the object through initRecvMessage. Each read method looks up one string by the key that
 * UrlKeys supplies for it. The readers share one pattern and differ only in that key, and each
 * passes on the JSONException that getString declares.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class RecvTxMessage extends TxMessage {

	private UrlKeys helper;

	public RecvTxMessage(Object obj) throws Exception {
		super();
		this.helper = new UrlKeys(this, null);
		initRecvMessage(obj);
	}

	public String readCsUrl() throws JSONException {
		// Key names live in UrlKeys, not in this class, so renaming a key or adding a URL reader
		// starts with a getter there.
		return getString(UrlKeys.getCsUrlKey(this.helper));
	}

	public String readIntroUrl() throws JSONException {
		return getString(UrlKeys.getIntroUrlKey(this.helper));
	}

	public String readNotiBoardUrl() throws JSONException {
		return getString(UrlKeys.getNotiBoardUrlKey(this.helper));
	}

	public String readNotiUrl() throws JSONException {
		return getString(UrlKeys.getNotiUrlKey(this.helper));
	}

	public String readPhoneCertUrl() throws JSONException {
		return getString(UrlKeys.getPhoneCertUrlKey(this.helper));
	}

	public String readQrCheckInUrl() throws JSONException {
		return getString(UrlKeys.getQrCheckInUrlKey(this.helper));
	}

	public String readSiteUrl() throws JSONException {
		return getString(UrlKeys.getSiteUrlKey(this.helper));
	}

	public String readSleepUserVerifyUrl() throws JSONException {
		return getString(UrlKeys.getSleepUserVerifyUrlKey(this.helper));
	}

	public String readSmallBizGiftRecertUrl() throws JSONException {
		return getString(UrlKeys.getSmallBizGiftRecertUrlKey(this.helper));
	}

	public String readUntactPayUrl() throws JSONException {
		return getString(UrlKeys.getUntactPayUrlKey(this.helper));
	}

	public String readZeroApproveUrl() throws JSONException {
		return getString(UrlKeys.getZeroApproveUrlKey(this.helper));
	}

	public String readZeroCmplUrl() throws JSONException {
		return getString(UrlKeys.getZeroCmplUrlKey(this.helper));
	}

	public String readZeroGiftAuthUrl() throws JSONException {
		return getString(UrlKeys.getZeroGiftAuthUrlKey(this.helper));
	}

	public String readZeroGiftBuyUrl() throws JSONException {
		return getString(UrlKeys.getZeroGiftBuyUrlKey(this.helper));
	}

}
