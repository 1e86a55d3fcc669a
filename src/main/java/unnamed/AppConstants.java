/*
 * Holds app-wide constants: the activity class to launch, the launcher icon and title used for
 * push notifications, and an empty tag string.
 */
package unnamed;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.main.MainActivity;

public class AppConstants {
    // 앱 시작 Activity
    public static final Class<?> MAIN_ACTIVITY_CLASS = MainActivity.class;
    
    // Notification(푸시) 아이콘
    public static final int ICON_RES_ID = R.mipmap.ic_launcher;
    
    // Notification(푸시) 타이틀
    public static final String PUSH_TITLE = "경남지역상품권 Push 서비스";

    public static final String EMPTY_TAG = "";
}
