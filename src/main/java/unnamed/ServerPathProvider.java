/*
 * Process-wide server selection kept in static fields. setAppMode records the mode, reads the
 * matching string resource and copies the result into serverPath and the AppMode URL fields, with
 * AppMode.API_PATH appended for apiPath. Until setAppMode or resetAppMode runs, isRealServer
 * reports true while serverPath is still null.
 */
package unnamed;

import android.content.Context;

import com.selrora.bizzeropay.gyeongnam.R;

/**
 * 접속 서버 선택. 서버 주소는 앱 설정(R.string.server_path, R.string.server_path_alternate)에서 읽는다.
 * 운영(REAL)이 기본이고, 인트로의 서버 선택으로 다른 서버(ALTERNATE)로 바꿀 수 있다.
 */
public class ServerPathProvider {

	public enum APP_MODE {
		REAL,
		ALTERNATE
	}

	/**
	 * Starts as REAL, so isRealServer is true even before any server path has been loaded.
	 */
	private static APP_MODE appMode = APP_MODE.REAL;

	/** 현재 서버 주소 (상대 경로 이미지 등의 앞에 붙는다). 서버를 정하기 전에는 null */
	public static String serverPath;

	public static boolean isRealServer() {
		return appMode == APP_MODE.REAL;
	}

	public static String getServerPath() {
		return serverPath;
	}

	public static void setAppMode(Context context, APP_MODE mode) {
		appMode = mode;
		// Any mode other than REAL reads server_path_alternate, so adding a new enum value would
		// also fall into that branch.
		serverPath = context.getString(mode == APP_MODE.REAL ? R.string.server_path : R.string.server_path_alternate);
		AppMode.baseUrl = serverPath;
		AppMode.serverUrl = serverPath;
		AppMode.siteUrl = serverPath;
		// Example: a server path P gives an apiPath of P followed directly by API_PATH, with no
		// separator added here.
		AppMode.apiPath = serverPath + AppMode.API_PATH;
	}

	public static void resetAppMode(Context context) {
		// Restores REAL and also reloads every derived URL, not just the mode.
		setAppMode(context, APP_MODE.REAL);
	}
}
