/*
 * Clicking the auto-logout dialog button triggers the auto-logout action, but only when the
 * handler's context is a BaseActivity.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;

public class AutoLogoutDialogListener implements DialogInterface.OnClickListener {
    /** tx 요청 처리 클래스 */
    public final VolleyRequestHandler handler;

    /**
     * 생성자
     * @param handler tx 요청 처리 클래스
     */
    public AutoLogoutDialogListener(VolleyRequestHandler handler){
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int whitch) {
        // If the context is not a BaseActivity, the click does nothing and the dialog simply
        // closes.
        if(VolleyRequestHandler.getContext(this.handler) instanceof BaseActivity){
            ((BaseActivity) VolleyRequestHandler.getContext(this.handler)).doAction("com.selrora.bizzeropay.action_auto_logout", null);
        }
    }
}
