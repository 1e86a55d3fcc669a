/*
 * Holds one app-wide object with the current activity, the login session, the session timeout, a
 * shared loading dialog and a login status listener. getInstance must be called with an activity
 * before getContext or getCurrentActivity return anything but null. sendStatus is the entry point
 * for login results: it updates the session according to the code and then tells the listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

/**
 * 글로벌 애플리케이션 공통 객체.
 * 현재 화면, 로그인 세션(로그인 응답), 세션 유지 시간, 로그인 상태 콜백을 가진다.
 * 서버를 아직 정하지 않았으면 처음 만들 때 앱 설정의 기본 서버로 정한다.
 */
public class AppCommon {

	/** 로그인 상태 코드 */
	public enum LGN_STATUS_CODE {
		SUCCESS,
		FAIL,
		CONFIRM
	}

	private static final String LOG_TAG = "AppCommon";

	private static AppCommon instance;

	/** 현재 화면 */
	private Activity activity;
	/** 로그인 응답: 있으면 세션이 있다 */
	private LoginResponseMessage loginInfo;
	/** 세션 유지 시간 (ms, 시스템 설정의 c_session_time) */
	private int connectTimeout = 600000;
	/** 앱 공통 로딩창 */
	private Dialog loading;
	/** 로그인 상태를 받을 콜백 */
	private StatusListener statusListener;

	private AppCommon() {
	}

	public static synchronized AppCommon getInstance(Activity activity) {
		if (instance == null) {
			instance = new AppCommon();
		}
		// A null activity only returns the instance, leaving the current screen and the server
		// choice untouched.
		if (activity != null) {
			instance.activity = activity;
			if (ServerPathProvider.getServerPath() == null) {
				ServerPathProvider.resetAppMode(activity);
			}
		}
		return instance;
	}

	public static String getLogTag() {
		return LOG_TAG;
	}

	/** 현재 화면 (요청 핸들러가 Activity 로 쓴다) */
	public static Context getContext() {
		return getCurrentActivity();
	}

	public static Activity getCurrentActivity() {
		return instance == null ? null : instance.activity;
	}

	public boolean isSessionValid() {
		return loginInfo != null;
	}

	/** 로그인 응답 (메인 화면의 공지, 회원 정보) */
	public LoginResponseMessage getLoginInfo() {
		return loginInfo;
	}

	public void clearLoading() {
		// Dismisses only a dialog that is showing, but always drops the reference.
		if (loading != null && loading.isShowing()) {
			loading.dismiss();
		}
		loading = null;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setStatusListener(StatusListener statusListener) {
		this.statusListener = statusListener;
	}

	/** 로그인 결과: 성공이면 세션을 두고, 실패면 세션을 지운 뒤 상태를 알린다. */
	public static void sendStatus(AppCommon owner, LGN_STATUS_CODE code, LoginResponseMessage message) {
		// SUCCESS stores the response, FAIL clears it, and CONFIRM leaves the session as it was;
		// the listener hears every code.
		if (code == LGN_STATUS_CODE.SUCCESS) {
			handleResponse(owner, message);
		} else if (code == LGN_STATUS_CODE.FAIL) {
			owner.loginInfo = null;
		}
		onLoginStatus(owner, code, message);
	}

	/** 로그인 응답을 세션으로 둔다. */
	public static void handleResponse(AppCommon owner, LoginResponseMessage message) {
		owner.loginInfo = message;
	}

	public static void onLoginStatus(AppCommon owner, LGN_STATUS_CODE code, Object data) {
		// Only the code reaches the listener; with no listener set, the call does nothing.
		if (owner.statusListener != null) {
			owner.statusListener.onStatus(code);
		}
	}
}
