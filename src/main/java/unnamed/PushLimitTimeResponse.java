/*
 * Incoming TxMessage that parses a received object and reads label, hint and value strings under
 * key names held in a TextHolder. checkLabel compares the upper-cased label with
 * ErrorLogger.decodeText(""). The prefix and suffix readers split the hint or the value at index
 * 2.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class PushLimitTimeResponse extends TxMessage {

	private TextHolder helper;

	public PushLimitTimeResponse(Object obj) throws Exception {
		super();
		// The TextHolder is created explicitly before initRecvMessage, so it exists by the time
		// parsing finishes and any reader is called.
		this.helper = new TextHolder(this, null);
		initRecvMessage(obj);
	}

	public boolean checkLabel() throws JSONException {
		// Only the label is upper-cased, so a match also needs the compared text to be upper case;
		// for example, "ok" becomes "OK" before the comparison.
		return ErrorLogger.decodeText("").equals(readLabel().toUpperCase());
	}

	public String readHint() throws JSONException {
		return getString(TextHolder.getHint(this.helper));
	}

	public String readHintPrefix() throws JSONException {
		// Example: a hint of "0930" gives prefix "09" and suffix "30"; a hint shorter than 2
		// characters makes substring throw StringIndexOutOfBoundsException.
		return readHint().substring(0, 2);
	}

	public String readHintSuffix() throws JSONException {
		// Returns everything from index 2 on, so a hint of exactly 2 characters gives an empty
		// suffix.
		return readHint().substring(2);
	}

	public String readLabel() throws JSONException {
		return getString(TextHolder.getLabel(this.helper));
	}

	public String readValue() throws JSONException {
		return getString(TextHolder.getValue(this.helper));
	}

	public String readValuePrefix() throws JSONException {
		// Same split as the hint readers: a value of "1205" gives "12", and a value shorter than 2
		// characters throws.
		return readValue().substring(0, 2);
	}

	public String readValueSuffix() throws JSONException {
		return readValue().substring(2);
	}

}
