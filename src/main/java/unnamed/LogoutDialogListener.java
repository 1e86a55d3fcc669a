/*
 * Logs the user out when the dialog button is clicked, using the activity held by the task's
 * action controller.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

/**
 * 로그아웃 다이얼로그 리스너
 *
 */
public class LogoutDialogListener implements DialogInterface.OnClickListener {
    /** 액션 태스크 객체 */
    public final ActionTask task;

    /**
     * 생성자
     * @param task 액션 태스크 객체
     */
    public LogoutDialogListener(ActionTask task){
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int whitch) {
        // Logout runs only when that activity is a BaseActivity; otherwise the click only
        // dismisses the dialog.
        if(TxRequestController.getActivity(this.task.actionController) instanceof BaseActivity){
            ((BaseActivity) TxRequestController.getActivity(this.task.actionController)).logout();
        }
    }
}
