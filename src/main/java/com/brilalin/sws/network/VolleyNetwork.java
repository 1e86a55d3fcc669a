/*
 * Sends GET and form POST requests through one shared Volley RequestQueue and reports each body or
 * error to an OnNetworkListener with the caller's key. The constructor creates the process-wide
 * cookie store and queue on first use, under the class lock, so every instance shares the cookies
 * that HttpURLConnection keeps through the default CookieHandler. setComHeaders prepares the
 * common headers, and request copies them at call time. syncSessionWithWebView later copies the
 * stored cookies for a URL into the WebView cookie jar.
 */
package com.brilalin.sws.network;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.network.internal.OnNetworkListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley 위의 통신 모듈.
 * 요청마다 키를 주고, 응답 본문과 오류를 그 키와 함께 OnNetworkListener 로 넘긴다.
 * 세션 쿠키는 java.net.CookieManager 에 쌓이고, syncSessionWithWebView 로 WebView 에 옮긴다.
 */
public class VolleyNetwork {

	private static final String TAG = "VolleyNetwork";

	/** 앱 전체가 쓰는 요청 큐 */
	private static RequestQueue requestQueue;

	/** HTTP 세션 쿠키 저장소 */
	private static CookieManager cookieManager;

	private final OnNetworkListener listener;
	private final int timeoutMs;
	private final HashMap<String, String> comHeaders = new HashMap<String, String>();

	public VolleyNetwork(Context context, OnNetworkListener listener, int timeoutMs) {
		this.listener = listener;
		this.timeoutMs = timeoutMs;
		synchronized (VolleyNetwork.class) {
			if (cookieManager == null) {
				// Reusing an existing default CookieManager keeps the cookies it already holds;
				// otherwise a new accept-all manager becomes the default, so HurlStack connections
				// record session cookies.
				if (CookieHandler.getDefault() instanceof CookieManager) {
					cookieManager = (CookieManager) CookieHandler.getDefault();
				} else {
					cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
					CookieHandler.setDefault(cookieManager);
				}
			}
			if (requestQueue == null) {
				// Volley.newRequestQueue 와 같은 구성 (HttpURLConnection 위)
				File cacheDir = new File(context.getApplicationContext().getCacheDir(), "volley");
				// The queue caches to a "volley" folder under the app cache directory and is
				// started only once; later constructors do not use their context for it.
				requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
				requestQueue.start();
			}
		}
	}

	/** 모든 요청에 붙는 공통 헤더 (이름이 빈 헤더는 보낼 수 없어 뺀다) */
	public void setComHeaders(HashMap<String, String> headers) {
		// Clearing first means each call replaces the whole set; null leaves no common headers.
		comHeaders.clear();
		if (headers == null) {
			return;
		}
		for (Map.Entry<String, String> header : headers.entrySet()) {
			if (header.getKey() == null || header.getKey().isEmpty()) {
				DevLog.eLog(TAG, "skip header without name: " + header.getValue());
				continue;
			}
			// A null value is sent as an empty string.
			comHeaders.put(header.getKey(), header.getValue() == null ? "" : header.getValue());
		}
	}

	/**
	 * GET 요청
	 * @param key 요청 키 (콜백에 그대로 돌아온다)
	 * @param useComHeaders 공통 헤더를 붙일지
	 * @param url 요청 URL
	 * @param shouldCache 응답을 캐시할지
	 */
	public void requestVolleyNetwork(String key, boolean useComHeaders, String url, boolean shouldCache) {
		request(key, Request.Method.GET, useComHeaders, url, null, shouldCache);
	}

	/**
	 * form POST 요청 (application/x-www-form-urlencoded)
	 * @param params form 항목
	 */
	public void requestVolleyNetwork(String key, boolean useComHeaders, String url, HashMap<String, String> params, boolean shouldCache) {
		request(key, Request.Method.POST, useComHeaders, url, params, shouldCache);
	}

	private void request(final String key, int method, boolean useComHeaders, String url,
			HashMap<String, String> params, boolean shouldCache) {
		try {
			// Headers and params are copied now, so a later setComHeaders call or a change to the
			// caller's map does not alter a request already queued.
			final Map<String, String> headers = useComHeaders ? new HashMap<String, String>(comHeaders) : new HashMap<String, String>();
			final Map<String, String> form = params == null ? null : new HashMap<String, String>(params);
			StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					listener.onNetworkResponse(key, response);
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					listener.onNetworkError(key, error);
				}
			}) {
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					return headers;
				}

				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					return form;
				}

				@Override
				protected Response<String> parseNetworkResponse(NetworkResponse response) {
					try {
						// Decodes with the charset from Content-Type and uses UTF-8 when none is
						// given, in place of Volley's own default charset.
						String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
						return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
					} catch (UnsupportedEncodingException e) {
						// An unsupported charset name is left to StringRequest's own parsing.
						return super.parseNetworkResponse(response);
					}
				}
			};
			request.setShouldCache(shouldCache);
			// Zero retries: the request fails once timeoutMs passes, with no further attempt.
			request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
			// Tagging with the key lets queued requests be cancelled by key through the queue's
			// cancelAll.
			request.setTag(key);
			requestQueue.add(request);
		} catch (Exception e) {
			DevLog.e(e);
			listener.onNetworkError(key, e);
		}
	}

	/** 통신으로 받은 세션 쿠키를 WebView 의 CookieManager 로 옮긴다. */
	public void syncSessionWithWebView(String url) {
		try {
			android.webkit.CookieManager webCookies = android.webkit.CookieManager.getInstance();
			webCookies.setAcceptCookie(true);
			// Only cookies that the store matches for this URI are copied. Each becomes name=value
			// plus its path, without domain or expiry attributes.
			for (HttpCookie cookie : cookieManager.getCookieStore().get(new URI(url))) {
				StringBuilder value = new StringBuilder(cookie.getName()).append('=').append(cookie.getValue());
				if (cookie.getPath() != null) {
					value.append("; path=").append(cookie.getPath());
				}
				webCookies.setCookie(url, value.toString());
			}
			// flush writes the cookies to persistent storage; any failure, such as a malformed
			// URL, is only logged.
			webCookies.flush();
		} catch (Exception e) {
			DevLog.e(e);
		}
	}
}
