/*
 * Checks the payment-result popup, which opens with a transaction date and sequence and shows five
 * progress dots. The test stops the lifecycle at create to check the dots, then continues to start
 * and resume, where polling begins and fails with an exception. Last, it gives the popup a
 * ZERO_000007 reply with an empty body and checks that the error dialog closes it.
 */
package com.selrora.bizzeropay.gyeongnam.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.pay.PayActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * 결제 결과 확인: 다섯 점이 하나씩 채워지고(다 채우면 처음부터), 화면이 보이면 3초 폴링(ZERO_000007)을 시작한다.
 * 폴링 요청은 VolleyRequestHandler 의 감춰진 헤더 이름에서 끝난다. 결과 코드가 빈 응답은 안내 후 닫는다.
 */
@RunWith(RobolectricTestRunner.class)
public class PayResChkActPopupTest {

    @Test
    public void dotsMoveThenPollingEndsAtTheHiddenHeader() throws Exception {
        Intent intent = new Intent().putExtra("EXTRA_PAY_TRAN_DT", "20250101").putExtra("EXTRA_PAY_TRAN_SEQ", "000123");
        // Only create runs here, so polling has not begun while the dots are checked.
        ActivityController<PayResChkActPopup> controller = Robolectric.buildActivity(PayResChkActPopup.class, intent).create();
        PayResChkActPopup popup = controller.get();
        ShadowLooper.idleMainLooper();

        ViewGroup dots = popup.findViewById(R.id.ll_progress_container);
        assertEquals(5, dots.getChildCount());
        // One dot is selected right after create.
        assertEquals(1, selected(dots));
        // Four more advances from one selected dot fill all five; a fifth advance wraps back to
        // one.
        for (int i = 0; i < 4; i++) {
            PayResChkActPopup.callNextProgressDot(popup);   // 폴링 작업이 3초마다 부른다
        }
        ShadowLooper.idleMainLooper();
        assertEquals(5, selected(dots));
        PayResChkActPopup.callNextProgressDot(popup);
        ShadowLooper.idleMainLooper();
        // Looks the container up again, so the count comes from whatever views the popup holds
        // after the wrap.
        assertEquals(1, selected(popup.findViewById(R.id.ll_progress_container)));

        // Resuming starts the poll, and its failure comes out of the controller as a
        // RuntimeException. That exception is passed to PayActivityTest.causedByHiddenProperty,
        // and its text becomes the failure message if the check fails.
        RuntimeException end = assertThrows(RuntimeException.class, () -> controller.start().resume());
        assertTrue(String.valueOf(end), PayActivityTest.causedByHiddenProperty(end));

        // 결과 코드(PROC_ST)가 없는 응답
        popup.showPopup(popup, "ZERO_000007", new JSONObject());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(popup.getString(R.string.err_tran_network_default_msg), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(popup.isFinishing());
    }

    /**
     * Counts the selected dots by finding iv_progress_dot inside each child, so only that image's
     * selected state counts, not the child's own.
     */
    private static int selected(ViewGroup dots) {
        int count = 0;
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (dots.getChildAt(i).findViewById(R.id.iv_progress_dot).isSelected()) {
                count++;
            }
        }
        return count;
    }
}
