/*
 * Base for the app's screens. It ties the title bar's back and close buttons to navigation, runs a
 * session timer only while the screen is in front and a session is valid, and listens for in-app
 * broadcasts. onResume registers the action and push receivers and starts the timer; onPause
 * unregisters both and stops it, so the two must stay paired. Any user input restarts the timer,
 * and its timeout runs AutoLogoutTask on the UI thread. An autoLogoutAction broadcast, sent
 * through doAction, ends in logout, which restarts the app from its launch screen.
 */
package com.selrora.bizzeropay.gyeongnam.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.push.PushReceiver;
import com.selrora.bizzeropay.gyeongnam.ui.comm.CommTitleBar;
import com.selrora.bizzeropay.gyeongnam.ui.main.MainActivity;
import com.brilalin.sws.log.DevLog;

import unnamed.AlertDialogHelper;
import unnamed.AppCommon;
import unnamed.AutoLogoutTask;
import unnamed.BroadcastActions;
import unnamed.SessionTimeoutListener;
import unnamed.SessionTimer;

/**
 * 모든 화면의 기본 클래스.
 * 타이틀바, 화면 닫기, 로그인 중의 세션 타이머(사용자 입력마다 다시 시작, 끝나면 자동 로그아웃 확인),
 * 앱 안의 동작(BroadcastActions) 수신과 로그아웃을 맡는다.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, SessionTimeoutListener {

	private static final String TAG = "BaseActivity";

	/** 화면 상단 타이틀바 */
	private CommTitleBar titleBar;

	/** 세션 타이머: 로그인 중일 때 화면에 있는 동안 돈다 */
	private SessionTimer sessionTimer;

	/** 앱 안의 동작을 받는 리시버 */
	private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
		// Forwards the action and extras to onAction, so subclasses override that method instead
		// of adding receivers.
		@Override
		public void onReceive(Context context, Intent intent) {
			onAction(intent.getAction(), intent.getExtras());
		}
	};

	/** 앱 실행 중 받은 푸시를 팝업으로 띄우는 리시버 */
	private final PushReceiver pushReceiver = new PushReceiver();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppCommon.getInstance(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		// 현재 화면을 공통 객체에 알린다
		AppCommon.getInstance(this);

		// Registered on each resume and removed in onPause, so only the screen in front receives
		// these broadcasts.
		IntentFilter filter = new IntentFilter();
		filter.addAction(BroadcastActions.autoLogoutAction);
		registerReceiver(actionReceiver, filter);
		registerReceiver(pushReceiver, new IntentFilter(PushReceiver.PUSH_ACTION));

		startSessionTimer();
	}

	@Override
	public void onPause() {
		super.onPause();

		unregisterReceiver(actionReceiver);
		unregisterReceiver(pushReceiver);

		stopSessionTimer();
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();

		// The timer is null when no valid session existed at resume, so input on such a screen
		// restarts nothing.
		if (sessionTimer != null) {
			sessionTimer.resetTimer();
		}
	}

	/**
	 * 로그인 중이면 세션 유지 시간(시스템 설정의 c_session_time)으로 세션 타이머를 시작한다.
	 */
	private void startSessionTimer() {
		// Stopping first keeps an old timer from running beside the new one; without a valid
		// session no timer is made, so a logged-out screen never times out.
		stopSessionTimer();

		AppCommon appCommon = AppCommon.getInstance(this);
		if (!appCommon.isSessionValid()) {
			return;
		}

		sessionTimer = new SessionTimer(appCommon.getConnectTimeout(), this);
		sessionTimer.startTimer();
	}

	private void stopSessionTimer() {
		if (sessionTimer != null) {
			// Nulling the field makes later stops and onUserInteraction skip the old timer.
			sessionTimer.stopTimer();
			sessionTimer = null;
		}
	}

	/**
	 * 세션 시간이 다 되면 (타이머 스레드에서) 자동 로그아웃을 묻는다.
	 */
	@Override
	public void onTimeout() {
		runOnUiThread(new AutoLogoutTask(this));
	}

	/**
	 * 타이틀바를 찾아 뒤로/닫기/설정 버튼을 이 화면의 onClick 에 연결한다.
	 * @param resId 레이아웃의 CommTitleBar id
	 */
	public void initTitleBar(int resId) {
		titleBar = findViewById(resId);
		// A layout without this id leaves titleBar null, and getTitleBar then returns null.
		if (titleBar != null) {
			titleBar.setOnClickListener(this);
		}
	}

	public CommTitleBar getTitleBar() {
		return titleBar;
	}

	/**
	 * 타이틀바의 뒤로, 닫기 버튼 처리. 하위 화면은 자기 버튼을 처리한 뒤 super.onClick 을 부른다.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Other ids are ignored here; subclasses handle their own buttons before calling super.
		if (id == R.id.btn_title_back) {
			onBackPressed();
		} else if (id == R.id.btn_title_close) {
			finishScreen();
		}
	}

	/**
	 * 화면 닫기
	 */
	public void finishScreen() {
		finish();
	}

	/**
	 * 앱 안의 동작을 보낸다. 지금 화면의 리시버가 받아 처리한다 (onAction).
	 * @param action BroadcastActions 의 동작
	 * @param data 함께 보낼 값 (문자열만 싣는다)
	 */
	public void doAction(String action, Object data) {
		Intent intent = new Intent(action);
		// setPackage limits delivery to this app's receivers. data travels as a string under the
		// action name as its key, so doAction(autoLogoutAction, null) sends no extra, and the
		// resumed screen's receiver logs out.
		intent.setPackage(getPackageName());
		if (data != null) {
			intent.putExtra(action, data.toString());
		}
		sendBroadcast(intent);
	}

	/**
	 * 받은 동작 처리: 자동 로그아웃이면 로그아웃한다.
	 */
	protected void onAction(String action, Bundle extras) {
		DevLog.iLog(TAG, action);
		// Every action is logged, but autoLogoutAction is the only one handled here; subclasses
		// extend this for the others.
		if (BroadcastActions.autoLogoutAction.equals(action)) {
			logout();
		}
	}

	/**
	 * 로그아웃: 세션을 지우고 루팅 검사를 멈춘 뒤 앱을 처음(런처 화면)부터 다시 시작한다.
	 */
	public void logout() {
		// The timer is stopped first so that no timeout fires while the screen is being torn down.
		stopSessionTimer();
		CommonUtil.stopRootingCheckThread();

		AppCommon.handleResponse(AppCommon.getInstance(this), null);

		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (intent != null) {
			// NEW_TASK with CLEAR_TASK removes the whole current task, so back cannot return to a
			// logged-in screen; finish runs even when no launch intent is found.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		finish();
	}

	/**
	 * 로그인 오류: 세션이 없으므로 로그아웃 처리한다.
	 */
	public void onLoginError() {
		logout();
	}

	/**
	 * 메인 화면으로 이동한다 (웹 페이지가 앱 메인 주소를 열 때).
	 * @param action 메인 화면에 넘길 동작
	 * @param data 함께 넘길 값 (문자열만 싣는다)
	 */
	public void moveTo(String action, Object data) {
		Intent intent = new Intent(this, MainActivity.class);
		intent.setAction(action);
		// CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity, removing the screens above
		// it, instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (data != null) {
			intent.putExtra(action, data.toString());
		}
		startActivity(intent);
		// MainActivity itself is not finished, since that would close the screen just brought
		// forward.
		if (!(this instanceof MainActivity)) {
			finish();
		}
	}

	/**
	 * 웹 페이지가 요청한 안내 문구를 알림창으로 보인다.
	 */
	public void showPopup(String message, Object data) {
		// A null or empty message shows nothing.
		if (message != null && message.length() > 0) {
			AlertDialogHelper.showAlert(this, message);
		}
	}

	/**
	 * 웹뷰가 초기화된 뒤 불린다. 웹뷰를 가진 화면이 필요하면 재정의한다.
	 */
	public void onWebViewReset() {
	}
}
