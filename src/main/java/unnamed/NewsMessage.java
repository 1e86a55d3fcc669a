/*
 * Parses a received message and returns four news strings. Each one is read from the field whose
 * name comes from a NewsKeys instance bound to this message.
 */
package unnamed;

import com.brilalin.sws.network.tx.TxMessage;

import org.json.JSONException;

public class NewsMessage extends TxMessage {

	/**
	 * Created before the constructor body calls initRecvMessage. It only stores names, so it does
	 * not need the message to be parsed yet.
	 */
	private NewsKeys keys = new NewsKeys(this, null);

	public NewsMessage(Object message) throws Exception {
		super.initRecvMessage(message);
	}

	public String getNewsFourth() throws JSONException {
		return getString(NewsKeys.getFourth(keys));
	}
	
	public String getNewsSecond() throws JSONException {
		return getString(NewsKeys.getSecond(keys));
	}

	public String getNewsFirst() throws JSONException {
		return getString(NewsKeys.getFirst(keys));
	}

	public String getNewsThird() throws JSONException {
		return getString(NewsKeys.getThird(keys));
	}
	
}
