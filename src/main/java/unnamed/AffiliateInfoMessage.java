/*
 * Wraps a received message: the constructor hands the raw object to initRecvMessage, and each
 * getter reads one string field under the key that the AffiliateKeys holder supplies. The key each
 * getter uses is fixed by its body, not its name; getDate, for instance, reads the key that
 * AffiliateKeys.getAffiliateIdValue returns.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class AffiliateInfoMessage extends TxMessage {

	private AffiliateKeys fields = new AffiliateKeys(this, null);
	public AffiliateInfoMessage(Object obj) throws Exception{
		super.initRecvMessage(obj);
	}

	public String getResponseCode() throws JSONException {
		return getString(AffiliateKeys.getAffiliateId(fields));
	}

	public String getStatusCode() throws JSONException {
		return getString(AffiliateKeys.getQrCode(fields));
	}

	public String getResponseMessage() throws JSONException {
		return getString(AffiliateKeys.getReprNm(fields));
	}

	public String getDate() throws JSONException {
		return getString(AffiliateKeys.getAffiliateIdValue(fields));
	}

	public String getTime() throws JSONException {
		return getString(AffiliateKeys.getReprNmValue(fields));
	}

	public String getDataField() throws JSONException {
		return getString(AffiliateKeys.getAffiliateNmValue(fields));
	}

	public String getErrorCode() throws JSONException {
		return getString(AffiliateKeys.getAffiliateNm(fields));
	}
}
