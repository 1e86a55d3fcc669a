/*
 * Tests PayAmtConfirmActivity built from pay data that PayTestData.of makes from a pay type and
 * two amounts. For type "1" the amount shows with a thousands separator and the won unit, and
 * pressing pay throws from VolleyRequestHandler's constructor. A ZERO_000005 answer fed to
 * showPopup then opens PayResChkActPopup, sets RESULT_OK and finishes. For type "3" pressing pay
 * shows the undefined-code error and starts nothing.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.popup.PayResChkActPopup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 결제 확인: 결제 구분 "1"/"2" 는 결제 요청(ZERO_000005/6)을 만들고, 그 밖의 구분은 오류다.
 * 요청은 VolleyRequestHandler 의 감춰진 헤더 이름에서 끝나므로, 응답은 응답 처리를 불러 넣는다.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAmtConfirmActivityTest {

    private static PayAmtConfirmActivity start(String payType) {
        // Only the pay type varies between tests; the amounts 12000 and 50000 stay the same.
        Intent intent = new Intent().putExtra("EXTRA_PAY_DATA", PayTestData.of(payType, "12000", "50000"));
        return Robolectric.buildActivity(PayAmtConfirmActivity.class, intent).setup().get();
    }

    @Test
    public void payRequestThenReplyOpensTheResultPopup() throws Exception {
        PayAmtConfirmActivity activity = start("1");
        // 12000 is shown as "12,000" followed by the won unit string.
        assertEquals("12,000" + activity.getString(R.string.amt_won), ((TextView) activity.findViewById(R.id.tv_pay_amt)).getText().toString());

        // Pressing pay for type "1" builds the request, and the throw from that is what ends the
        // click.
        RuntimeException end = assertThrows(RuntimeException.class, () -> activity.findViewById(R.id.btn_go_pay).performClick());
        assertTrue(String.valueOf(end), PayActivityTest.causedByHiddenProperty(end));

        // 응답의 두 값(감춰진 키)이 거래일자와 거래일련번호로 결과 확인 화면에 간다
        activity.showPopup(activity, "ZERO_000005", new JSONObject("{\"\":\"20250101\"}"));
        // The answer holds one entry, and both the date and the sequence extras come out as its
        // value, 20250101.
        Intent popup = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResChkActPopup.class.getName(), popup.getComponent().getClassName());
        assertEquals("20250101", popup.getStringExtra("EXTRA_PAY_TRAN_DT"));
        assertEquals("20250101", popup.getStringExtra("EXTRA_PAY_TRAN_SEQ"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPayTypeIsAnError() {
        PayAmtConfirmActivity activity = start("3");
        // For type "3" the click does not throw, since no request is built; the error dialog
        // appears instead.
        activity.findViewById(R.id.btn_go_pay).performClick();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.contains(activity.getString(R.string.err_msg_not_define_code)));
        // No activity was started, so the error stops the flow at this screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
