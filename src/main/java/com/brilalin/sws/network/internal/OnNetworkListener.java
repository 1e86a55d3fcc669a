package com.brilalin.sws.network.internal;

/**
 * VolleyNetwork 요청 결과를 요청 키별로 받는 콜백.
 */
public interface OnNetworkListener {

	/** 응답 본문(String) */
	void onNetworkResponse(String key, Object response);

	/** 오류: VolleyError 또는 요청을 만들다 난 Exception */
	void onNetworkError(String key, Object error);
}
