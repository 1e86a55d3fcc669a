/*
 * Process-wide singleton map guarded by its own lock. Values live only in memory and are read back
 * as strings.
 */
package com.brilalin.sws.pref;

import java.util.HashMap;

/**
 * 앱이 떠 있는 동안만 값을 갖는 설정 저장소 (문자열, 전문 객체).
 * 없는 키의 값은 빈 문자열이고, 문자열이 아닌 값은 그 문자열 표현(전문은 JSON)으로 읽는다.
 */
public class MemoryPreferenceDelegator {

	private static MemoryPreferenceDelegator sInstance;

	private final HashMap<String, Object> mValues = new HashMap<String, Object>();

	public static synchronized MemoryPreferenceDelegator getInstance() {
		if (sInstance == null) {
			sInstance = new MemoryPreferenceDelegator();
		}
		return sInstance;
	}

	public synchronized void put(String key, Object value) {
		mValues.put(key, value);
	}

	public synchronized String get(String key) {
		Object value = mValues.get(key);
		// Example: an Integer 5 stored under a key reads back as "5"; any object is read through
		// its toString.
		return value == null ? "" : value.toString();
	}
}
