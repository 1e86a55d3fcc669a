/*
 * Recursively converts Maps to JSONObject and Collections and arrays to JSONArray, leaving JSON
 * values, null and scalars unchanged. Map keys become strings through String.valueOf.
 */
package com.brilalin.sws.network.tx;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 전문 데이터(Map, Collection, 배열, JSON)를 JSON 객체로 바꾼다.
 */
public class JSONHelper {

	public static Object toJSON(Object object) throws Exception {
		if (object instanceof JSONObject || object instanceof JSONArray || object == null) {
			return object;
		}
		if (object instanceof Map) {
			JSONObject json = new JSONObject();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
				json.put(String.valueOf(entry.getKey()), toJSON(entry.getValue()));
			}
			return json;
		}
		if (object instanceof Collection) {
			JSONArray json = new JSONArray();
			for (Object value : (Collection<?>) object) {
				json.put(toJSON(value));
			}
			return json;
		}
		// Arrays are read through reflection, so primitive arrays work too: an int[] {1, 2}
		// becomes [1,2], with each element boxed.
		if (object.getClass().isArray()) {
			JSONArray json = new JSONArray();
			for (int i = 0; i < Array.getLength(object); i++) {
				json.put(toJSON(Array.get(object, i)));
			}
			return json;
		}
		return object;
	}
}
