package unnamed;

import android.content.Context;

import org.json.JSONArray;

public interface PopupLauncher {
    void showPopup(Context context, String title, Object data);
    void showPopupWithTitle(Context context, String title, String content, Object extraData);

    /** 목록 응답: 목록을 따로 받지 않는 화면에는 showPopup 으로 넘긴다. */
    default void showPopupList(Context context, String title, JSONArray list) {
        showPopup(context, title, list);
    }
}
