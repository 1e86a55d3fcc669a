package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 화면이 전문을 보내려고 요청 핸들러를 만든다: 생성자가 감춰진 키로 System.getProperty 를 물어 거기서 끝난다. */
@RunWith(RobolectricTestRunner.class)
public class VolleyRequestHandlerTest {

    @Test
    public void screensRequestEndsAtTheHiddenPropertyKeyInTheConstructor() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PopupLauncher callback = new PopupLauncher() {
            @Override
            public void showPopup(Context context, String code, Object data) {
            }

            @Override
            public void showPopupWithTitle(Context context, String code, String resultCode, Object data) {
            }
        };
        AppCommon.getInstance(screen);

        // System.getProperty("") : 감춰진 키가 pass-through 로 "" 이다
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new VolleyRequestHandler(screen, callback));
        assertEquals("key can't be empty", e.getMessage());
    }
}
