/*
 * Runs a request check off the calling thread and routes its outcome back to the activity. On a
 * non-real server, start2 reports null results at once. Otherwise it may show a modal progress
 * dialog and starts an AuthTask thread given this controller. The static accessors expose the
 * activity, handler, dialog and listener, and postMessageToUi posts text to the UI thread through
 * an ActionTask. buildErrorMessage turns an error code into display text.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

// 전문 통신 컨트롤러 클래스 (네트워크 전문 요청/응답 기능 구현)
public class TxRequestController {
	// 로그 태그 문자열 정의
	private static final String TAG = TxRequestController.class.getSimpleName();

	/**
	 * Compared first in buildErrorMessage as SUCCESS_CODE.equals(errorCode), so a null code gets
	 * past this step but throws NullPointerException at isEmpty in the next branch.
	 */
	private static final String SUCCESS_CODE = "0000";
	private static final String EMPTY_TEXT = ""; // 빈 텍스트

	// 문자열 정의
	private static final String EMPTY_PREFIX = "";
	private static final String EMPTY_SUFFIX = "";

	private Activity activity; // 전문 요청을 한 액티비티
	private Handler handler; // 핸들러
	private ResultCallback listener; // 전문 수신 리스너
	private ProgressDialog progressDialog; // 프로그레스 다이얼로그
	/**
	 * Defaults to false, so no dialog appears unless setShowProgress(true) is called before
	 * start2.
	 */
	private boolean showProgress = false;

	// 생성자
	public TxRequestController(Activity activity, ResultCallback listener) {
		// SessionMessageHandler receives this controller so it can reach the controller's state.
		this.handler = new SessionMessageHandler(this);
		this.activity = activity;
		this.listener = listener;
	}

	// 운영 서버가 아니면 바로 결과를 전달하고, 아니면 검사 스레드 시작
	public void start2() {
		// On a non-real server the listener is called synchronously with two nulls, and neither a
		// thread nor a dialog is started.
		if (!ServerPathProvider.isRealServer()) {
			listener.onResult(null, null);
			return;
		}
		// The dialog is shown on the calling thread before the worker starts, so start2 is
		// expected to run on the UI thread.
		showProgressDialog();
		(new Thread(new AuthTask(this))).start();
	}

	// 보조 메소드들
	// 프로그레스 다이얼로그 설정
	public void setShowProgress(boolean showProgress) {
		this.showProgress = showProgress;
	}

	// 프로그레스 다이얼로그
	private void showProgressDialog() {
		if (!showProgress) {
			return; // 프로그레스 다이얼로그를 비표시 설정한 경우 다이얼로그 생성하지 않음
		}
		// Created once and reused; back presses and outside taps cannot dismiss it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setCancelable(false);
		}
		// A dialog that is already showing is dismissed and shown again, not stacked.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog.show();
	}

	// UI 스레드에서 메시지 표시
	private void showMessageOnUi(String message) {
		// Wraps the message in an ActionTask run on the activity's main thread, so this can be
		// called from the worker thread.
		activity.runOnUiThread(new ActionTask(this, message));
	}

	// 에러 메시지 포맷팅
	private String buildErrorMessage(String errorCode) {
		// Each branch picks text for one code or code prefix. The result is that text, followed by
		// further fixed text, the raw error code and a closing piece.
		StringBuffer errorMessage = new StringBuffer();
		if (SUCCESS_CODE.equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));
		} else if (!errorCode.isEmpty() && errorCode.startsWith(GiftPayViewHolder.decodeXor(EMPTY_PREFIX))) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));
		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else if (GiftPayViewHolder.decodeXor(EMPTY_PREFIX).equals(errorCode)) {
			errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));

		} else {
			// Codes matching no branch get this default text.
			errorMessage.append(GiftPayViewHolder.decodeXor(EMPTY_PREFIX));
		}
		errorMessage.append(XorStringDecoder.unscrambleText(EMPTY_TEXT));
		// The raw code is appended whatever branch matched, so it always appears in the message.
		errorMessage.append(errorCode);
		errorMessage.append(GiftPayViewHolder.decodeXor(EMPTY_PREFIX));
		return errorMessage.toString();
	}

	/**
	 * Static accessors expose the private state to package classes that hold a controller
	 * reference.
	 */
	public static Activity getActivity(TxRequestController txrequestcontroller) {
		return txrequestcontroller.activity;
	}

	public static ProgressDialog getProgressDialog(
		TxRequestController txrequestcontroller) {
		return txrequestcontroller.progressDialog;
	}

	public static Handler getHandler(TxRequestController txrequestcontroller) {
		return txrequestcontroller.handler;
	}


	/**
	 * Exposes buildErrorMessage; the same null-code rule applies.
	 */
	public static String formatErrorMessage(TxRequestController txrequestcontroller, String errorCode) {
		return txrequestcontroller.buildErrorMessage(errorCode);
	}

	public static ResultCallback getListener(TxRequestController txrequestcontroller) {
		return txrequestcontroller.listener;
	}

    /**
     * Posts the text to the UI thread through showMessageOnUi; despite the parameter name, it is
     * shown as given, not formatted.
     */
    public static void postMessageToUi(TxRequestController txrequestcontroller, String errorCode) {
        txrequestcontroller.showMessageOnUi(errorCode);
    }
}
