/*
 * Runs the launch sequence as a step counter. startIntro resets step to STEP_VERSION and starts
 * the version check. Every callback that lets the intro go on calls nextStep, which increments
 * step and starts that step's asynchronous work. Results come back through the MessageCallback,
 * ResultCallback and StatusListener methods, through onActivityResult for the vaccine scan, and
 * through small listener and callback classes that reach the activity by the public static
 * accessors at the end. The step field is the only progress state, so each step must advance
 * exactly once, because an extra nextStep skips a step. Once step passes STEP_POPUP, nextStep
 * opens the main or start screen and finishes.
 */
package com.selrora.bizzeropay.gyeongnam.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.WellaVik.mVaccine.b2b2c.util.CommonUtil;
import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.main.MainActivity;
import com.brilalin.sws.log.DevLog;
import com.brilalin.sws.pref.MemoryPreferenceDelegator;
import com.brilalin.sws.pref.PreferenceDelegator;
import com.brilalin.sws.ui.DlgAlert;

import unnamed.EventPopupController;
import unnamed.AlertDialogHelper;
import unnamed.AppCommon;
import unnamed.AppMode;
import unnamed.DebugConfig;
import unnamed.ErrorDialogs;
import unnamed.HandlerTask;
import unnamed.IntroActivityCallback;
import unnamed.IntroCancelListener;
import unnamed.IntroConfigCallback;
import unnamed.IntroDialogClick;
import unnamed.IntroModeClickListener;
import unnamed.IntroOkClickListener;
import unnamed.IntroStoreClickListener;
import unnamed.IntroUpdateClickListener;
import unnamed.MessageCallback;
import unnamed.MgPrefKeys;
import unnamed.PrefKeys;
import unnamed.PushUtil;
import unnamed.RecvTxMessage;
import unnamed.ResultCallback;
import unnamed.SessionConfigMessage;
import unnamed.StatusListener;
import unnamed.TranRequestHandler;
import unnamed.TxRequestController;
import unnamed.VaccineScanLauncher;
import unnamed.VersionChecker;
import unnamed.VolleyRequestHandler;

/**
 * 인트로 (런처 화면).
 * (서버 선택) → 버전/시스템 설정 확인 → 메뉴 설정 → 보안 검사(AppIron, 백신) → 푸시 토큰과 로그인
 * → 인트로 설정 전문 → 인트로 이벤트 팝업 → 메인 화면 (로그인이 안 되었으면 시작 웹 화면)
 */
public class IntroActivity extends BaseActivity implements MessageCallback, ResultCallback, StatusListener {

	/**
	 * The tag comes from the runtime class, so a subclass logs under its own name; getLogTag hands
	 * it to helper classes.
	 */
	private final String TAG = getClass().getSimpleName();

	/** 인트로 단계 */
	private static final int STEP_VERSION = 0;
	/**
	 * Steps are consecutive from 0 because nextStep only ever increments; any value past
	 * STEP_POPUP falls to the default branch and ends the intro.
	 */
	private static final int STEP_MENU = 1;
	private static final int STEP_SECURITY = 2;
	private static final int STEP_LOGIN = 3;
	private static final int STEP_CONFIG = 4;
	private static final int STEP_POPUP = 5;

	/** 메뉴 설정(c_menu_info) 요청 키 */
	private static final String KEY_MENU_INFO = "c_menu_info";

	/** 인트로 설정 전문 코드 (감춰진 코드) */
	private static final String TX_INTRO_CONFIG = "";

	/** 지금 진행 중인 단계 */
	private int step = STEP_VERSION;

	/** 인트로 단계가 시작되었는지 */
	private boolean introShown = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);

		// In debug builds the non-cancelable server list comes first, and nothing else starts
		// until an item is picked through IntroModeClickListener; release builds start the steps
		// at once.
		if (DebugConfig.DEBUG) {
			// 개발용: 접속 서버를 고른다
			String[] servers = { getString(R.string.server_path_alternate), getString(R.string.server_path) };
			AlertDialog.Builder builder = DlgAlert.getDialogCreate(this);
			builder.setTitle(R.string.title_select_server);
			builder.setCancelable(false);
			builder.setItems(servers, new IntroModeClickListener(this));
			builder.show();
		} else {
			proceedToMain(this);
		}
	}

	/**
	 * 인트로 단계를 처음부터 시작한다: 버전과 시스템 설정 확인.
	 */
	private void startIntro() {
		introShown = true;
		// Resetting step here lets setIntroShown(false) restart the whole sequence after an error
		// dialog, whichever step failed.
		step = STEP_VERSION;
		VersionChecker.getInstance().checkVersion(this, this);
	}

	/**
	 * 다음 단계로 간다.
	 */
	private void nextStep() {
		// Step is advanced before the switch, so the case label names the step being started; e.g.
		// after the version check reports the latest version, onFailure calls nextStep, step goes
		// from 0 to 1 and STEP_MENU runs.
		step++;
		DevLog.iLog(TAG, "step " + step);

		try {
			switch (step) {
				case STEP_MENU:
					// The web URLs are copied from the version check's settings before the menu
					// request; if getUpdateInfo returned null, the NullPointerException is caught
					// below and reported like any step failure.
					saveWebUrls();
					VersionChecker.getInstance().fetchVersion(this, KEY_MENU_INFO, this);
					break;

				case STEP_SECURITY:
					checkSecurity();
					break;

				case STEP_LOGIN:
					requestLogin();
					break;

				case STEP_CONFIG:
					// The config response goes to IntroConfigCallback, and the intro waits there
					// until continueIntro or handleDialogResult resumes it.
					new VolleyRequestHandler(this, new IntroConfigCallback(this)).sendPathRequest(TX_INTRO_CONFIG, true);
					break;

				case STEP_POPUP:
					SessionConfigMessage sessionCfg = VersionChecker.getInstance().getUpdateInfo();
					// Without session config there are no event popups, so handleCompletion
					// advances at once to step 6, which the default case turns into goNext.
					if (sessionCfg == null) {
						handleCompletion(this);
					} else {
						new EventPopupController(this, sessionCfg.getItemList(), new IntroActivityCallback(this)).onActivityShown(IntroActivity.class);
					}
					break;

				default:
					goNext();
					break;
			}
		} catch (Exception e) {
			// Any exception from a step becomes the same dialog as a failed check: the step number
			// is the key and the exception's simple class name is shown in parentheses, e.g.
			// "(NullPointerException)".
			ErrorDialogs.printStackTraceIfDebug(e);
			onMessage(String.valueOf(step), e.getClass().getSimpleName(), e.getMessage());
		}
	}

	/**
	 * 시스템 설정의 웹 주소(c_web_url)들을 다른 화면이 읽는 메모리 키에 둔다.
	 */
	private void saveWebUrls() throws Exception {
		// Every key is written from the same record in one go, so later screens see either all
		// URLs from this session's settings or the previous values if this line throws.
		RecvTxMessage urls = VersionChecker.getInstance().getUpdateInfo().getDetailRecord();
		MemoryPreferenceDelegator mem = MemoryPreferenceDelegator.getInstance();
		mem.put(MgPrefKeys.introUrlKey, urls.readIntroUrl());
		mem.put(MgPrefKeys.notiUrlKey, urls.readNotiUrl());
		mem.put(MgPrefKeys.phoneCertUrlKey, urls.readPhoneCertUrl());
		mem.put(MgPrefKeys.zeroCmplUrlKey, urls.readZeroCmplUrl());
		mem.put(MgPrefKeys.zeroApproveUrlKey, urls.readZeroApproveUrl());
		mem.put(MgPrefKeys.zeroGiftAuthUrlKey, urls.readZeroGiftAuthUrl());
		mem.put(MgPrefKeys.zeroGiftBuyUrlKey, urls.readZeroGiftBuyUrl());
		mem.put(MgPrefKeys.custCenterUrlKey, urls.readCsUrl());
	}

	/**
	 * 보안 검사: 설정이 켜면 앱 위변조(AppIron) 검사, 백신 라이선스가 있으면 악성앱 검사.
	 */
	private void checkSecurity() throws Exception {
		// The TxRequestController check runs only when AppMode.autoLogin is set; its success
		// arrives in onResult(sessionId, token), which then runs checkVaccine, so both paths meet
		// there.
		if (AppMode.autoLogin) {
			new TxRequestController(this, this).start2();
		} else {
			checkVaccine();
		}
	}

	/**
	 * AppIron 검사 결과 (성공). 실패는 TxRequestController 가 안내하고 로그아웃한다.
	 */
	@Override
	public void onResult(String sessionId, String token) {
		// This callback runs outside nextStep's try block, so it catches its own exceptions and
		// reports them through onMessage with the current step.
		try {
			checkVaccine();
		} catch (Exception e) {
			onMessage(String.valueOf(step), e.getClass().getSimpleName(), e.getMessage());
		}
	}

	private void checkVaccine() throws Exception {
		// An empty account number skips the scan and advances directly; otherwise the intro waits
		// for the scan screen to report back through onActivityResult.
		if (TextUtils.isEmpty(VersionChecker.getInstance().getUpdateInfo().getAccountNo())) {
			nextStep();
		} else {
			new VaccineScanLauncher(this).initVaccine(false);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Other request codes are ignored here; for the scan, a passing result starts the rooting
		// check thread and continues, while any other result code ends the whole app through
		// finishIntro.
		if (requestCode == VaccineScanLauncher.SCAN_REQUEST_CODE) {
			// 검사 화면의 결과: 1000 악성 앱 없음(또는 검사 생략), 1230 찾은 앱 모두 삭제, 1100 악성 앱 남음
			if (resultCode == 1000 || resultCode == 1230) {
				new VaccineScanLauncher(this).showRootingResult(false);
				CommonUtil.startRootingCheckThread(this, false, VaccineScanLauncher.ROOT_REQUEST_CODE);
				nextStep();
			} else {
				finishIntro();
			}
		}
	}

	/**
	 * 저장된 로그인 사용자가 있으면 푸시 토큰을 받아(받을 수 없으면 없이) 로그인 전문을 보낸다.
	 * 결과는 onStatus 로 온다. 저장된 사용자가 없으면 로그인하지 않고 다음으로 간다.
	 */
	private void requestLogin() throws Exception {
		PreferenceDelegator pref = PreferenceDelegator.getInstance(this);
		String userId = pref.get(PrefKeys.LGN_USER_ID);
		// With no saved user id the login is skipped and nextStep goes straight to STEP_CONFIG.
		if (TextUtils.isEmpty(userId)) {
			nextStep();
			return;
		}

		AppCommon appCommon = AppCommon.getInstance(this);
		// The listener is registered before the request so onStatus receives the login result;
		// onStatus removes it again.
		appCommon.setStatusListener(this);

		TranRequestHandler loginHandler = new TranRequestHandler(appCommon, userId, pref.get(PrefKeys.USER_UUID));

		// With Play services available the login runs on a new thread through HandlerTask;
		// otherwise handleMessage(null) is called on the current thread.
		if (PushUtil.isPlayServicesAvailable(this)) {
			new Thread(new HandlerTask(appCommon, loginHandler)).start();
		} else {
			loginHandler.handleMessage(null);
		}
	}

	/**
	 * 로그인 결과: 어느 쪽이든 인트로 설정으로 간다 (로그인이 안 되면 끝에 시작 웹 화면으로 간다).
	 */
	@Override
	public void onStatus(AppCommon.LGN_STATUS_CODE code) {
		DevLog.iLog(TAG, "login " + code);
		AppCommon.getInstance(this).setStatusListener(null);
		// This guard stops a late or repeated login status from advancing a step that has already
		// moved on, which would skip a step.
		if (step == STEP_LOGIN) {
			nextStep();
		}
	}

	/**
	 * 인트로의 끝: 로그인되어 있으면 메인, 아니면 시작 웹 화면.
	 */
	private void goNext() {
		Intent intent;
		// The choice rests only on AppCommon's session, so a failed or skipped login lands on
		// StartAppActivity.
		if (AppCommon.getInstance(this).isSessionValid()) {
			intent = new Intent(this, MainActivity.class);
		} else {
			intent = new Intent(this, StartAppActivity.class);
		}
		startActivity(intent);
		// Finishing takes the intro off the back stack, so Back from the next screen does not run
		// it again.
		finish();
	}

	/**
	 * 로그인 오류: 인트로는 그대로 진행해 시작 웹 화면으로 간다.
	 */
	@Override
	public void onLoginError() {
	}

	/**
	 * 앱을 끝낸다.
	 */
	public void finishIntro() {
		// finishAffinity closes this activity and those below it in the task, which is why fatal
		// outcomes such as a failed scan use it.
		finishAffinity();
	}

	// ---- MessageCallback: 버전/설정 확인 결과 ----

	/** 확인 오류: 안내 후 확인을 누르면 처음부터 다시 한다. */
	@Override
	public void onMessage(String key, String failDesc, String tranDesc) {
		DevLog.eLog(TAG, key + " " + failDesc + " " + tranDesc);
		StringBuilder message = new StringBuilder(getString(R.string.err_msg_intro));
		if (!TextUtils.isEmpty(failDesc)) {
			// E.g. failDesc "IOException" gives the error text followed by a new line and
			// "(IOException)"; an empty failDesc shows the text alone.
			message.append("\n(").append(failDesc).append(')');
		}
		AlertDialogHelper.showAlert(this, message.toString(), new IntroDialogClick(this));
	}

	/** 업데이트 안내: 강제면 스토어로 가고 앱을 끝낸다, 선택이면 "나중에"로 계속한다. */
	@Override
	public void onResult(String key, boolean force, String message, String storeUrl) {
		// An empty server message falls back to the app's default update text.
		String msg = TextUtils.isEmpty(message) ? getString(R.string.msg_update_app) : message;
		AlertDialog.Builder builder = DlgAlert.getDialogCreate(this);
		builder.setTitle(R.string.title_popup_dlg);
		builder.setMessage(msg);
		builder.setCancelable(false);
		// A forced update offers only the update button on a non-cancelable dialog; an optional
		// one adds "later" through IntroCancelListener, which resumes the intro.
		if (force) {
			builder.setPositiveButton(R.string.btn_update, new IntroUpdateClickListener(this, storeUrl));
		} else {
			builder.setPositiveButton(R.string.btn_update, new IntroStoreClickListener(this, storeUrl));
			builder.setNegativeButton(R.string.btn_later, new IntroCancelListener(this));
		}
		builder.show();
	}

	/** 최신 버전: 다음 단계로 간다. */
	@Override
	public void onFailure(String key) {
		// This is how the version step moves on when no update is needed.
		nextStep();
	}

	/** 서비스 중지: 안내 후 앱을 끝낸다. */
	@Override
	public void onEvent(String key, String message) {
		AlertDialogHelper.showAlert(this, message, new IntroOkClickListener(this));
	}

	// ---- 콜백 클래스가 부르는 접근자 ----

	/** 인트로 이벤트 팝업이 끝났다 */
	public static void handleCompletion(IntroActivity activity) {
		// Each call advances exactly one step, so a listener must call it once per popup run.
		activity.nextStep();
	}

	/** 멈췄던 단계(업데이트 "나중에", 인트로 설정 결과)에서 계속한다 */
	public static void continueIntro(IntroActivity activity, boolean result) {
		DevLog.iLog(activity.TAG, "continue " + result);
		activity.nextStep();
	}

	/** 인트로 설정의 서버 안내 확인: 계속하거나 앱을 끝낸다 */
	public static void handleDialogResult(IntroActivity activity, boolean ok) {
		if (ok) {
			continueIntro(activity, true);
		} else {
			activity.finishIntro();
		}
	}

	public static String getLogTag(IntroActivity activity) {
		return activity.TAG;
	}

	/** 인트로 진행 표시. 내려가면(오류 안내 확인) 처음부터 다시 시작한다 */
	public static void setIntroShown(IntroActivity activity, boolean shown) {
		// Setting true only records the flag; setting false restarts from the version step.
		activity.introShown = shown;
		if (!shown) {
			activity.startIntro();
		}
	}

	/** 서버를 정한 뒤 인트로 단계를 시작한다 */
	public static void proceedToMain(IntroActivity activity) {
		activity.startIntro();
	}
}
