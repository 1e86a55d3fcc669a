/*
 * Checks PayActivity up to and after its first request. create throws, and causedByHiddenProperty
 * confirms the throw began in VolleyRequestHandler's constructor. The activity from the controller
 * already has its pay method list and torch button set up. The test then calls showPopup with a
 * ZERO_000001 answer to fill the list and selects its one entry. A ZERO_000003 answer must then
 * start PayAmtInputActivity with the pay data and the chosen card. causedByHiddenProperty is
 * public and static, so the other pay tests share it.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import com.selrora.bizzeropay.gyeongnam.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ParcelablePayData;
import unnamed.PayMethodAdapter;

/**
 * 스캔 결제: 스캐너(플래시)와 결제 수단 목록을 준비한 뒤 결제 수단 목록 요청(ZERO_000001)을 만든다.
 * 요청은 VolleyRequestHandler 의 감춰진 헤더 이름(System.getProperty(""))에서 끝난다.
 * 그 뒤는 응답이 왔을 때처럼 화면의 응답 처리를 부른다.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void scannerIsReadyThenTheRequestEndsAtTheHiddenHeader() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class);

        RuntimeException end = assertThrows(RuntimeException.class, controller::create);
        assertTrue(String.valueOf(end), causedByHiddenProperty(end));

        PayActivity activity = controller.get();
        ListView methods = activity.findViewById(R.id.lv_pay_method);
        assertTrue(methods.getAdapter() instanceof PayMethodAdapter);
        // Before any answer arrives the adapter has no rows.
        assertEquals(0, methods.getAdapter().getCount());
        assertTrue(activity.findViewById(R.id.btn_torch).hasOnClickListeners());

        // 결제 수단 목록 응답 (ZERO_000001): REC 의 CARD_NO 가 결제 수단
        activity.showPopup(activity, "ZERO_000001", new JSONObject("{\"REC\":[{\"CARD_NO\":\"9410-1111\",\"\":\"300000\"}]}"));
        assertEquals(1, methods.getAdapter().getCount());
        // performItemClick with the row view taken from the adapter selects row 0, which the
        // adapter then reports through hasSelection.
        methods.performItemClick(methods.getAdapter().getView(0, null, methods), 0, 0);
        assertTrue(((PayMethodAdapter) methods.getAdapter()).hasSelection());

        // 스캔한 가맹점 정보 응답 (ZERO_000003): 금액 입력 화면으로 결제 정보와 고른 결제 수단을 넘긴다
        activity.showPopup(activity, "ZERO_000003", new JSONObject("{\"AFLT_NM\":\"경남상회\",\"QR_CODE\":\"MQR-1\",\"\":\"1\"}"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayAmtInputActivity.class.getName(), next.getComponent().getClassName());
        ParcelablePayData payData = next.getParcelableExtra("EXTRA_PAY_DATA");
        // As asserted, getApprovalNo returns the AFLT_NM value, getStore the QR_CODE value and
        // getExtraData the CARD_NO of the chosen row.
        assertEquals("경남상회", payData.getApprovalNo());
        assertEquals("MQR-1", payData.getStore());
        assertEquals("9410-1111", payData.getExtraData());
    }

    /** System.getProperty("") 의 "key can't be empty" */
    public static boolean causedByHiddenProperty(Throwable e) {
        // Walks the chain from the outermost exception through each cause until null.
        for (Throwable t = e; t != null; t = t.getCause()) {
            // A match needs an IllegalArgumentException with a frame in the
            // unnamed.VolleyRequestHandler constructor; "<init>" is the name the JVM gives
            // constructors in stack frames.
            if (t instanceof IllegalArgumentException) {
                for (StackTraceElement frame : t.getStackTrace()) {
                    if (frame.getClassName().equals("unnamed.VolleyRequestHandler") && frame.getMethodName().equals("<init>")) {
                        return true;
                    }
                }
            }
        }
        // Any other exception type, or the same type thrown from elsewhere, returns false.
        return false;
    }
}
