/*
 * Drives the amount-entry screen with pay data built by PayTestData and checks what it shows, how
 * it rejects an amount over the once-max limit, and how it hands a valid amount on to the confirm
 * screen. The first test walks one screen through formatting, rejection, acceptance and the OK
 * result that closes it. The second starts with no pay data and checks that confirming the error
 * dialog closes the screen.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ParcelablePayData;

/** 금액 입력: 가맹점명, 금액 서식, 1회 최대 금액 검사, 확인 화면(8704)과 그 OK 로 닫힘, 결제 정보 없음. */
@RunWith(RobolectricTestRunner.class)
public class PayAmtInputActivityTest {

    /**
     * Puts the pay data under the extra key that the screen reads and forwards, then runs create,
     * start and resume through setup so the views are ready before the test touches them.
     */
    private static PayAmtInputActivity start(ParcelablePayData payData) {
        Intent intent = new Intent().putExtra("EXTRA_PAY_DATA", payData);
        return Robolectric.buildActivity(PayAmtInputActivity.class, intent).setup().get();
    }

    @Test
    public void amountIsFormattedCheckedAndConfirmed() {
        // Pay type "1" with an empty amount and a limit of 50000, so the user types the amount:
        // 60000 is over the limit and 12000 is under it.
        PayAmtInputActivity activity = start(PayTestData.of("1", "", "50000"));
        assertEquals("경남상회", ((TextView) activity.findViewById(R.id.tv_franchisee_nm)).getText().toString());

        EditText amount = activity.findViewById(R.id.et_pay_amt);
        // The field's own watcher rewrites the text with thousand separators, so reading it back
        // gives "60,000" rather than the digits that were set.
        amount.setText("60000");
        assertEquals("60,000", amount.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_label_won).getVisibility());

        // 1회 최대 금액 초과
        activity.findViewById(R.id.btn_amt_input_confirm).performClick();
        assertEquals(activity.getString(R.string.err_once_max_amt), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // When the limit check fails, no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        amount.setText("12000");
        activity.findViewById(R.id.btn_amt_input_confirm).performClick();
        ShadowActivity.IntentForResult confirm = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(8704, confirm.requestCode);
        assertEquals(PayAmtConfirmActivity.class.getName(), confirm.intent.getComponent().getClassName());
        ParcelablePayData sent = confirm.intent.getParcelableExtra("EXTRA_PAY_DATA");
        // The forwarded data carries the parsed number 12000, not the formatted text, and keeps
        // the CARD_NO value from PayTestData unchanged.
        assertEquals(12000d, sent.getAmountValue(), 0d);
        assertEquals("9410-1111", sent.getExtraData());

        // Sending the confirm request back with RESULT_OK is what closes the amount screen.
        shadowOf(activity).receiveResult(confirm.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPayDataItShowsTheErrorAndStops() {
        // An intent with no pay extra at all.
        ActivityController<PayAmtInputActivity> controller = Robolectric.buildActivity(PayAmtInputActivity.class, new Intent()).setup();
        PayAmtInputActivity activity = controller.get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(activity.getString(R.string.err_msg_not_pay_data)));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work that the dialog's click posts on the main looper, so the finish has
        // happened before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // Drives the rest of the lifecycle so the finished screen is torn down.
        controller.pause().stop().destroy();
    }
}
