/*
 * Confirms a payment amount and sends it to the server. onCreate takes a PayData parcel from the
 * intent; when it is missing, an error dialog appears whose listener is ConfirmClickListener,
 * otherwise the store text and formatted amount are shown. The pay button picks a message by the
 * value of getDate: "1" sends an AmountSendMessage that includes the amount under ZERO_000005, "2"
 * sends a ZeroSendTx without it under ZERO_000006, and any other value shows an error. Responses
 * for either key go to openResultPopup, which finishes this screen and reports success or cancel
 * to PayAmtInputActivity.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.data.pay.PayData;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.selrora.bizzeropay.gyeongnam.ui.popup.PayResChkActPopup;
import com.brilalin.sws.util.Convert;

import unnamed.AmountSendMessage;
import unnamed.ConfirmClickListener;
import unnamed.ErrorDialogs;
import unnamed.GiftPayViewHolder;
import unnamed.ParcelablePayData;
import unnamed.PopupLauncher;
import unnamed.PrefState;
import unnamed.SimpleResponse;
import unnamed.VolleyRequestHandler;
import unnamed.ZeroSendTx;

public class PayAmtConfirmActivity extends BaseActivity implements View.OnClickListener, PopupLauncher {

    /**
     * Null when the extra is missing; the pay button's listener is attached only in initViews,
     * which runs only for non-null data, so onClick can use it freely.
     */
    private PayData payData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_amt_confirm);
        // Intent 처리
        Bundle intentExtra = getIntent().getExtras();
        if (intentExtra != null)
            if (intentExtra.containsKey("EXTRA_PAY_DATA"))
                payData = intentExtra.getParcelable("EXTRA_PAY_DATA");

        if (payData == null) {
            String msg = getString(R.string.err_msg_data) + PrefState.decodeText("") + getString(R.string.err_msg_not_pay_data);

            DialogInterface.OnClickListener okClickListener = new ConfirmClickListener(this);

            ErrorDialogs.showMessageDialog(this, msg, okClickListener);
            return;
        }

        initViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_go_pay) {
            if ("1".equals(payData.getDate()) || "2".equals(payData.getDate())) {
                // The parcel must be a ParcelablePayData; the cast sits outside the try blocks, so
                // a mismatch is not turned into a dialog.
                ParcelablePayData pData = (ParcelablePayData) payData;
                VolleyRequestHandler apiRequester = new VolleyRequestHandler(this, this);
                if ("1".equals(payData.getDate())) {
                    try {
                        AmountSendMessage message = new AmountSendMessage();
                        message.setSecondaryParam(pData.getExtraData());
                        message.putAmount(String.valueOf(pData.getAmountValue()));
                        message.setPrimaryParam(pData.getStore());
                        apiRequester.sendMessageRequest("ZERO_000005", message, true);
                    } catch (NumberFormatException e) {
                        // Both catches show the same default error dialog, and no request is sent.
                        ErrorDialogs.showDefaultErrorDialog(this, e, null);
                    } catch (Exception e) {
                        ErrorDialogs.showDefaultErrorDialog(this, e, null);
                    }
                } else {
                    try {
                        ZeroSendTx message = new ZeroSendTx();
                        message.setSecondaryParam(pData.getExtraData());
                        message.setPrimaryParam(pData.getStore());
                        apiRequester.sendMessageRequest("ZERO_000006", message, true);
                    } catch (Exception e) {
                        ErrorDialogs.showDefaultErrorDialog(this, e, null);
                    }
                }
            } else {
                // Reached for any getDate value other than "1" or "2", including null; the screen
                // stays open.
                String msg = getString(R.string.err_msg_data) + GiftPayViewHolder.decodeString("") + getString(R.string.err_msg_not_define_code);
                ErrorDialogs.showMessageDialog(this, msg, null);
            }
        }
    }

    @Override
    public void showPopup(Context context, String apiConnPathKey, Object result) {
        String resCode, resMsg;
        // Responses under other keys are ignored; a SimpleResponse that cannot be built shows the
        // network-response error dialog and the screen stays open.
        if ("ZERO_000005".equals(apiConnPathKey) || "ZERO_000006".equals(apiConnPathKey)) {
            try {
                SimpleResponse response = new SimpleResponse(result);
                resCode = response.getResponseCode();
                resMsg = response.getResponseMessage();
                openResultPopup(resCode, resMsg);
            } catch (Exception e) {
                ErrorDialogs.showPrefixedErrorDialog(this, e, getString(R.string.err_msg_tran_network_response), null);
            }

        }
    }

    @Override
    public void showPopupWithTitle(Context context, String apiConnPathKey, String title, Object result) {
        if ("ZERO_000005".equals(apiConnPathKey) || "ZERO_000006".equals(apiConnPathKey)) {
            // Empty strings always take openResultPopup's cancel path, so a titled response ends
            // with RESULT_CANCELED and finish.
            openResultPopup("", "");
        }
    }

    private void initViews() {
        initTitleBar(R.id.comm_title_bar);
        TextView tvStore = findViewById(R.id.tv_franchisee_nm);
        tvStore.setText(payData.getApprovalNo());
        TextView tvAmount = findViewById(R.id.tv_pay_amt);
        try {
            // A NumberFormatException here only shows a dialog; the pay button is still wired
            // below.
            tvAmount.setText(Convert.strAmount.format(payData.getAmountValue()) + getString(R.string.amt_won));
        } catch (NumberFormatException e) {
            ErrorDialogs.showDefaultErrorDialog(this, e, null);
        }
        findViewById(R.id.btn_go_pay).setOnClickListener(this);
    }

    /**
     * For code "0000" and message "ok", the popup opens with those values in the EXTRA_PAY_TRAN_DT
     * and EXTRA_PAY_TRAN_SEQ extras and RESULT_OK is set; if either string is empty,
     * RESULT_CANCELED is set instead. Both paths finish the screen.
     */
    private void openResultPopup(String resCode, String resMsg) {
        if (!TextUtils.isEmpty(resCode) && !TextUtils.isEmpty(resMsg)) {
            Intent intent = new Intent(this, PayResChkActPopup.class);
            intent.putExtra("EXTRA_PAY_TRAN_DT", resCode);
            intent.putExtra("EXTRA_PAY_TRAN_SEQ", resMsg);
            startActivity(intent);
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Static entry point that lets other classes holding the activity reach the private popup
     * logic.
     */
    public static void openResultPopup(PayAmtConfirmActivity activity, String resCode, String resMsg) {
        activity.openResultPopup(resCode, resMsg);
    }
}
