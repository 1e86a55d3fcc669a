/*
 * Builds the app's alert dialogs on top of DlgAlert's builder. Most public methods are aliases
 * that end in the one-button showAlert, which uses the fixed popup title and a confirm button; the
 * two-argument forms pass no listener. showConfirmDialog with custom texts is the only two-button
 * form, and showDialog is the only cancelable one. The decode-style helpers at the end only cast
 * their argument to String.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.R;
import com.brilalin.sws.ui.DlgAlert;
import com.brilalin.sws.util.Convert;

/**
 * 공통 알림/확인 다이얼로그.
 * 알림은 확인 버튼 하나, 확인 다이얼로그는 두 버튼이 모두 한 리스너로 간다 (which == BUTTON_POSITIVE 가 확인).
 */
public class AlertDialogHelper {

    // 확인 버튼 하나인 알림 (닫기는 확인 버튼으로만)
    public static AlertDialog showAlert(Context context, String message, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = DlgAlert.getDialogCreate(context);
        builder.setTitle(R.string.title_popup_dlg);
        builder.setMessage(message);
        // Not cancelable, so back cannot close it; the confirm button is the only way out, and
        // with a null listener it just dismisses.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.btn_confirm, listener);
        return builder.show();
    }

    public static AlertDialog showAlert(Context context, String message) {
        return showAlert(context, message, null);
    }

    public static AlertDialog showAlertWithListener(Context context, String message, DialogInterface.OnClickListener listener) {
        return showAlert(context, message, listener);
    }

    public static AlertDialog showAlertDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return showAlert(context, message, listener);
    }

    public static AlertDialog showMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return showAlert(context, message, listener);
    }

    public static AlertDialog showMessage(Context context, String message) {
        return showAlert(context, message, null);
    }

    /**
     * Delegates to showAlert, so this overload shows one confirm button, not two.
     */
    public static AlertDialog showConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        return showAlert(context, message, listener);
    }

    // 제목과 두 버튼(확인/취소 문구)의 확인 다이얼로그
    public static AlertDialog showConfirmDialog(Context context, String title, String message,
            DialogInterface.OnClickListener listener, String positive, String negative) {
        AlertDialog.Builder builder = DlgAlert.getDialogCreate(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(positive, listener);
        // Both buttons share one listener, which must check which against BUTTON_POSITIVE and
        // BUTTON_NEGATIVE.
        builder.setNegativeButton(negative, listener);
        return builder.show();
    }

    // 버튼 하나, 바깥을 눌러 닫으면 취소 리스너
    public static AlertDialog showDialog(Context context, String title, String message,
            DialogInterface.OnCancelListener cancelListener, DialogInterface.OnClickListener listener, String button) {
        AlertDialog.Builder builder = DlgAlert.getDialogCreate(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // Left cancelable, so back or cancel calls cancelListener instead of the click listener.
        builder.setOnCancelListener(cancelListener);
        builder.setPositiveButton(button, listener);
        return builder.show();
    }

    public static int toPixel(Context context, int dip) {
        return Convert.getDipToPixel(context, dip);
    }

    public static String decode(Object encoded) {
        // A non-String argument throws ClassCastException; null is returned as null.
        return (String) encoded;
    }

    public static String decodeString(Object encoded) {
        return decode(encoded);
    }

    public static String xorDecode(Object encoded) {
        return decode(encoded);
    }

    public static String getSeparator(Object encoded) {
        return decode(encoded);
    }
}
