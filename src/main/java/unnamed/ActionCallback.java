/*
 * Adapts setting-screen result handlers to PopupLauncher: implementers write only onActionResult
 * and onActionError, and the default popup methods forward to them.
 */
package unnamed;

import android.content.Context;

/**
 * 설정 화면의 전문 결과 콜백. PopupLauncher 와 같은 모양이라 그 이름으로 VolleyRequestHandler 에 넘어간다.
 */
public interface ActionCallback extends PopupLauncher {
    void onActionResult(Context context, String code, Object data);
    void onActionError(Context context, String code, String resultCode, Object data);

    @Override
    default void showPopup(Context context, String code, Object data) {
        onActionResult(context, code, data);
    }

    /**
     * Passes resultCode through unchanged, so the error handler gets all four arguments.
     */
    @Override
    default void showPopupWithTitle(Context context, String code, String resultCode, Object data) {
        onActionError(context, code, resultCode, data);
    }
}
