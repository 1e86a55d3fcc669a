/*
 * Static connection settings for the app, filled in by ServerPathProvider, plus getConfig, which
 * merges the three menu lists the intro stored in memory preferences into one JSON array.
 */
package unnamed;

import com.brilalin.sws.pref.MemoryPreferenceDelegator;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 앱의 접속 설정. 주소들은 ServerPathProvider 가 서버를 정할 때 채운다.
 */
public class AppMode {

	/** 전문 경로 (서버 주소 뒤: ServerUrls 의 ".../MM") */
	static final String API_PATH = "/MM";

	/** 서버 주소 */
	public static String baseUrl;
	/** 전문 요청 경로: apiPath + 전문코드 */
	public static String apiPath;
	/** 시스템 설정(버전) 요청 주소 */
	public static String serverUrl;
	/** 웹 사이트 주소 (시스템 설정의 c_site_url 이 있으면 그 값) */
	public static String siteUrl;
	/** 앱 위변조 검사(AppIron) 인증 키: 앱에 담긴 키가 없다 */
	public static String appIronAuthKey = "";
	/** 시스템 설정의 is_check_appiron */
	public static boolean autoLogin = false;

	public static boolean isDevServer() {
		return !ServerPathProvider.isRealServer();
	}

	/** 인트로가 받아 둔 메뉴 목록들(메인 탭, 결제, 설정)의 항목을 한 배열로 */
	public static JSONArray getConfig() throws JSONException {
		JSONArray config = new JSONArray();
		String[] keys = { MgPrefKeys.mainTabListKey, MgPrefKeys.payMenuListKey, MgPrefKeys.setMenuListKey };
		// Reads the keys in the order main tab, pay, settings, so items keep that order; an empty
		// list is skipped, and malformed JSON throws JSONException.
		for (String key : keys) {
			String list = MemoryPreferenceDelegator.getInstance().get(key);
			if (list.isEmpty()) {
				continue;
			}
			JSONArray items = new JSONArray(list);
			for (int i = 0; i < items.length(); i++) {
				config.put(items.get(i));
			}
		}
		return config;
	}
}
