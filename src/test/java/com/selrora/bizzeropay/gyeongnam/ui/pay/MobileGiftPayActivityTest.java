/*
 * Tests the code panel of MobileGiftPayActivity. Creating the activity ends in a RuntimeException
 * whose cause chain PayActivityTest.causedByHiddenProperty matches. The activity from
 * controller.get is then laid out by hand at 1080 by 1920, and its GiftPayViewHolder is driven
 * directly as a code response would drive it. The test draws a barcode and a QR code and runs the
 * countdown past its end to the timeout view. It then opens and closes the enlarged barcode by
 * touch, and restarts the count with a longer time.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.selrora.bizzeropay.gyeongnam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import unnamed.GiftPayViewHolder;

/**
 * 모바일 상품권 결제: 화면과 코드 패널을 준비한 뒤 코드 요청을 만든다.
 * 요청은 VolleyRequestHandler 의 감춰진 헤더 이름에서 끝난다.
 * 그 뒤는 코드 응답이 왔을 때처럼 코드를 그리고 유효시간을 센다.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MobileGiftPayActivityTest {

    /**
     * Sends a down and an up at the same point 50 ms apart, because the panel's views react to
     * touch events; idling then runs whatever the handlers posted.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void codesAreDrawnCountedDownAndTimeOut() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MobileGiftPayActivity> controller = Robolectric.buildActivity(MobileGiftPayActivity.class);
        // create is expected to throw, and the check walks the exception's cause chain rather than
        // reading its message.
        RuntimeException end = assertThrows(RuntimeException.class, controller::create);
        assertTrue(String.valueOf(end), PayActivityTest.causedByHiddenProperty(end));

        MobileGiftPayActivity activity = controller.get();
        View decor = activity.getWindow().getDecorView();
        // The controller never reached resume, so no layout pass has run; an exact 1080 by 1920
        // measure and layout give the image views real sizes before codes are drawn into them.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);

        GiftPayViewHolder views = activity.qrViews;
        // The 60-second count is set before the codes are shown.
        views.startCountDown(60);
        views.showBarcode("1234567890128");
        views.showQrCode("GIFT-QR-0042");
        // Non-null drawables show that both codes were rendered into their image views.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_barcode)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable());

        // 두 코드가 준비되면 로딩을 닫고 유효시간을 센다 (1초 폴링)
        views.tickOnUiThread();
        ShadowLooper.idleMainLooper();
        // A real 1.5 s sleep lets at least one one-second poll run off the main looper; the idle
        // after it handles what that poll posted.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.findViewById(R.id.fl_loading_data).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_barcodes).getVisibility());

        // 62 seconds of looper time passes the 60-second count by 2, so the timeout view shows and
        // the codes become invisible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_session_timeout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.view_barcodes).getVisibility());

        // 코드 패널의 뷰는 터치로만 눌린다: 바코드를 누르면 크게 보기
        tap(activity.findViewById(R.id.iv_barcode));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_preview_code).getVisibility());
        // Touching the enlarged barcode closes the preview again.
        tap(activity.findViewById(R.id.iv_preview_barcode));
        assertEquals(View.GONE, activity.findViewById(R.id.view_preview_code).getVisibility());

        // 코드를 다시 받으면 새 유효시간(2분)으로 다시 센다
        views.startCountDown(120);
        views.tickOnUiThread();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        // 62 seconds is still inside the new 120-second count, so the codes stay visible and the
        // timeout view is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_barcodes).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.view_session_timeout).getVisibility());
    }
}
