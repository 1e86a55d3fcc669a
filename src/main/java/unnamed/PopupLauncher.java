package unnamed;

import android.content.Context;

public interface PopupLauncher {
    void showPopup(Context context, String title, Object data);
    void showPopupWithTitle(Context context, String title, String content, Object extraData);
}
