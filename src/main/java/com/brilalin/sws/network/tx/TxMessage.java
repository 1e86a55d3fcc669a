/*
 * Base for request and response messages. The send side is a SendMessage JSONObject created by
 * initSendMessage; the receive side wraps parsed JSON as a list of records read through a cursor.
 * initRecvMessage must run before any getter. Getters read the record at mRecvIndex and give empty
 * values once the cursor is past the end.
 */
package com.brilalin.sws.network.tx;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 송수신 전문의 기본 클래스.
 * 송신 전문은 mSendMessage 에 항목을 담고, 수신 전문은 JSON 객체 또는 배열을 받아
 * 레코드 커서(move, moveNext, isRecvEOR)로 항목을 읽는다. 없는 항목은 빈 값이다.
 */
public class TxMessage {

	/** 송신 전문: 항목 추가에서 JSONException 을 던지지 않는다. */
	public static class SendMessage extends JSONObject {
		@Override
		public SendMessage put(String name, Object value) {
			try {
				super.put(name, value);
			} catch (JSONException e) {
				// Turns the checked JSONException, raised for example by a null name or a NaN
				// number, into an unchecked one.
				throw new IllegalArgumentException(e);
			}
			return this;
		}
	}

	protected SendMessage mSendMessage;

	private JSONArray mRecvRecords;
	private int mRecvIndex;

	public void initSendMessage() throws Exception {
		mSendMessage = new SendMessage();
	}

	public Object getSendMessage() {
		return mSendMessage;
	}

	/** 수신 전문: JSON 객체는 레코드 하나, JSON 배열은 레코드 목록, 문자열은 그 JSON 으로 읽는다. */
	public void initRecvMessage(Object recv) throws Exception {
		if (recv instanceof String) {
			String text = ((String) recv).trim();
			// A blank string becomes one empty record and text starting with '[' is parsed as an
			// array of records; any other text must be a JSON object.
			recv = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text.isEmpty() ? "{}" : text);
		}
		if (recv instanceof JSONArray) {
			mRecvRecords = (JSONArray) recv;
		} else {
			// Any other input type must be a JSONObject, or this cast throws.
			mRecvRecords = new JSONArray().put(recv == null ? new JSONObject() : (JSONObject) recv);
		}
		mRecvIndex = 0;
	}

	public int getLength() throws JSONException {
		return mRecvRecords.length();
	}

	public void move(int index) {
		mRecvIndex = index;
	}

	public void moveFirst() {
		move(0);
	}

	public void moveNext() {
		move(mRecvIndex + 1);
	}

	/** 레코드 끝(End Of Record)에 이르렀는지 */
	public boolean isRecvEOR() {
		// Example: with 2 records, indexes 0 and 1 are readable, and moveNext to 2 reaches the
		// end.
		return mRecvIndex >= mRecvRecords.length();
	}

	/** 현재 레코드 */
	public JSONObject getJson() throws JSONException {
		// Past the end a fresh empty object is returned, so getters yield defaults and setters
		// there change nothing that is kept.
		return isRecvEOR() ? new JSONObject() : mRecvRecords.getJSONObject(mRecvIndex);
	}

	public String getString(String key) throws JSONException {
		return getJson().optString(key, "");
	}

	public boolean getBoolean(String key) throws JSONException {
		return getJson().optBoolean(key);
	}

	public int getInt(String key) throws JSONException {
		return getJson().optInt(key);
	}

	public Object getRecord(String key) throws JSONException {
		JSONObject record = getJson().optJSONObject(key);
		return record == null ? new JSONObject() : record;
	}

	public Object getArray(String key) throws JSONException {
		JSONArray array = getJson().optJSONArray(key);
		return array == null ? new JSONArray() : array;
	}

	/**
	 * Setters write into the current record in place, so a later read of the same key sees the new
	 * value.
	 */
	public void setString(String key, String value) throws JSONException {
		getJson().put(key, value);
	}

	public void setBoolean(String key, boolean value) throws JSONException {
		getJson().put(key, value);
	}

	@Override
	public String toString() {
		// Shows the send message when one was built, otherwise the received records.
		return mSendMessage != null ? mSendMessage.toString() : String.valueOf(mRecvRecords);
	}
}
