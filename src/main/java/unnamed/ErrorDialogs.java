/*
 * Shows message and error alert dialogs and writes error logs, adding extra detail only when
 * ServerPathProvider reports a non-real server. The error dialogs build a message from a prefix or
 * the default error string resource plus the exception message. They then go through
 * showDetailDialog, which appends detail such as the exception class name unless the real server
 * is in use. Stack traces are printed only in that same non-real case.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.R;
import com.brilalin.sws.log.DevLog;

public class ErrorDialogs {

	// 운영 서버가 아닐 때 스택 트레이스 출력
	public static void printStackTraceIfDebug(Exception ex) {
		// Also skips a null exception, so callers may pass none.
		if (!ServerPathProvider.isRealServer() && ex != null) {
			ex.printStackTrace();
		}
	}

	/**
	 * Uses the same backward, alternating XOR walk as CodedException.xorDecode, but with 0x7b and
	 * 0x57.
	 */
	public static String xorDecode(Object obj) {
		String s = (String) obj;
		char ac[] = new char[s.length()];
		int i = s.length() - 1;
		do {
			if (i < 0) {
				break;
			}
			ac[i] = (char) (s.charAt(i--) ^ 0x7b);
			if (i < 0) {
				break;
			}
			ac[i] = (char) (s.charAt(i--) ^ 0x57);
		} while (true);
		return new String(ac);
	}

	// 에러 로그 출력
	public static void logError(String tag, String message) {
		DevLog.eLog(tag, message);
	}

	// 예외 로그 출력
	public static void logException(Exception ex) {
		DevLog.e(ex);
	}

	/**
	 * Delegates to this class's xorDecode.
	 */
	public static String decodeText(Object obj) {
		return xorDecode(obj);
	}

	// 메시지 다이얼로그 표시
	public static AlertDialog showMessageDialog(Context context, String messageId,
		DialogInterface.OnClickListener listener) {
		return AlertDialogHelper.showAlert(context,
			messageId, listener
		);
	}

	// 기본 에러 다이얼로그
	public static AlertDialog showDefaultErrorDialog(Context context, Exception ex,
		DialogInterface.OnClickListener listener) {
		// Uses the default error string resource as the prefix for showPrefixedErrorDialog.
		return showPrefixedErrorDialog(context, ex, context.getString(R.string.err_msg_default),
			listener);
	}

	// 접두사 + 예외 메시지 + 예외 클래스 형태 다이얼로그
	public static AlertDialog showPrefixedErrorDialog(Context context, Exception ex,
		String prefix, DialogInterface.OnClickListener listener) {
		String message;
		String exception;
		// Called before the null check; printStackTraceIfDebug ignores a null exception itself.
		printStackTraceIfDebug(ex);
		// A null exception gives an empty message and class name, so the dialog still opens with
		// just the prefix.
		if (ex != null) {
			message = ex.getMessage();
			exception = ex.getClass().getSimpleName();
		} else {
			message = "";
			exception = "";
		}
		return showDetailDialog(context,
			new StringBuilder().insert(0, prefix).append(BiometricHelper.decodeText(""))
				.append(message).toString(),
			exception, listener);
	}

	// 예외 클래스 + 메시지 형태로 출력
	public static AlertDialog showErrorDialog(Context context, Exception ex, Class clazz,
		DialogInterface.OnClickListener listener) {
		String simpleName;
		String message;
		String tag;
		printStackTraceIfDebug(ex);
		if (ex != null) {
			message = ex.getMessage();
			simpleName = ex.getClass().getSimpleName();
		} else {
			message = "";
			simpleName = "";
		}
		// A null class gives an empty tag instead of throwing, so the detail holds only the
		// joining text and the exception class name.
		if (clazz != null) {
			tag = clazz.getSimpleName();
		} else {
			tag = "";
		}
		return showDetailDialog(context,
			new StringBuilder().insert(0,
					context.getString(R.string.err_msg_default))
				.append(BiometricHelper.decodeText("")).append(message)
				.toString(),
			new StringBuilder().insert(0, tag).append(BiometricAuthHelper.decodeText(""))
				.append(simpleName).toString(),
			listener
		);
	}

	// 메시지 + 상세 정보 표시 다이얼로그 (운영 서버에서는 메시지만 표시)
	public static AlertDialog showDetailDialog(Context context, String message, String detail,
		DialogInterface.OnClickListener listener) {
		// On the real server only the message is shown. Otherwise, text from BiometricAuthHelper
		// and BiometricHelper joins the message to the detail and closes it.
		return AlertDialogHelper.showAlert(context,
			ServerPathProvider.isRealServer()
				? message : new StringBuilder().insert(0, message).append(BiometricAuthHelper.decodeText(""))
				.append(detail).append(BiometricHelper.decodeText(""))
				.toString(), listener
		);
	}

}
