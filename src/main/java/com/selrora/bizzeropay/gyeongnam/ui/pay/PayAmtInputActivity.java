/*
 * Collects a payment amount for a store passed in as PayData. When the parcel is missing, an error
 * dialog appears whose listener is FinishOnClickListener, and no views are set up. Otherwise the
 * amount field gets an AmountTextWatcher and focus. Confirm strips the formatting, checks the
 * value against the one-time maximum from getTaxValue, writes it back into payData and starts
 * PayAmtConfirmActivity under 8704. A RESULT_OK from that screen also closes this one. Static
 * accessors expose the field, the button and showKeyboard to other classes.
 */
package com.selrora.bizzeropay.gyeongnam.ui.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.data.pay.PayData;
import com.selrora.bizzeropay.gyeongnam.ui.BaseActivity;
import com.brilalin.sws.util.ComUtil;
import com.brilalin.sws.util.Convert;

import unnamed.AmountTextWatcher;
import unnamed.ErrorDialogs;
import unnamed.FinishOnClickListener;
import unnamed.ItemNode;
import unnamed.ViewUtils;

public class PayAmtInputActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null when payData is missing, which is why both keyboard helpers return early on null.
     */
    private EditText amountEdit;
    private Button confirmButton;
    private PayData payData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_amt_input);

        // Intent 처리
        Bundle intentExtra = getIntent().getExtras();
        if (intentExtra != null)
            if (intentExtra.containsKey("EXTRA_PAY_DATA"))
                payData = intentExtra.getParcelable("EXTRA_PAY_DATA");

        if (payData == null) {
            String msg = getString(R.string.err_msg_data) + ItemNode.decodeString("") + getString(R.string.err_msg_not_pay_data);
            DialogInterface.OnClickListener finishListener = new FinishOnClickListener(this);
            ErrorDialogs.showMessageDialog(this, msg, finishListener);
            return;
        }

        initViews();
        showKeyboard();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_amt_input_confirm:
                // 아무 입력값이 없을 때 - Button 클릭 이벤트 무시
                if (amountEdit.getText().length() == 0)
                    break;
                // The formatted text is converted back to a plain number string, which is both the
                // value checked and the value stored.
                String strAmount = Convert.strAmount.nonFormat(amountEdit.getText().toString());
                if (checkMaxAmount(Double.valueOf(strAmount))) {
                    // Written before the parcel is put in the intent, so the confirm screen reads
                    // the entered amount.
                    payData.setAmount(strAmount);
                    Intent intent = new Intent(this, PayAmtConfirmActivity.class);
                    intent.putExtra("EXTRA_PAY_DATA", payData);
                    startActivityForResult(intent, 8704);
                }
                break;
            case R.id.et_pay_amt:
                // 키보드 표시
                showKeyboard();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen; a cancel returns here so another amount can be
        // entered.
        if (requestCode == 8704)
            if (RESULT_OK == resultCode)
                finish();
    }

    private void initViews() {
        initTitleBar(R.id.comm_title_bar);

        TextView tvStore = findViewById(R.id.tv_franchisee_nm);
        tvStore.setText(payData.getApprovalNo());

        // The unit label is hidden and the field is left-aligned while amounts are typed.
        findViewById(R.id.tv_label_won).setVisibility(View.INVISIBLE);
        amountEdit = findViewById(R.id.et_pay_amt);
        amountEdit.setOnClickListener(this);
        amountEdit.setGravity(Gravity.START);
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));

        confirmButton = findViewById(R.id.btn_amt_input_confirm);
        confirmButton.setOnClickListener(this);
    }

    private void hideKeyboard() {
        if (amountEdit == null)
            return;
        ComUtil.softkeyboardHide(this, amountEdit);
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard before super.onDestroy, while the field still belongs to a live
        // window.
        hideKeyboard();
        super.onDestroy();
    }

    private void showKeyboard() {
        if (amountEdit == null)
            return;
        amountEdit.requestFocus();
        ViewUtils.postToView(this, amountEdit);
        int cursor = amountEdit.getText().length();
        // Places the cursor after the existing text; for "5000" the selection becomes 4.
        amountEdit.setSelection(cursor);
    }

    /**
     * With a maximum of 500000, an entry of 600000 shows the dialog and returns false, while
     * 500000 passes. A maximum of 0 rejects any positive amount, and any negative maximum disables
     * the check.
     */
    private boolean checkMaxAmount(final Double value) {
        // 최대 결제 금액이 0 이상일 경우에만 최대 결제 금액 검증
        if (payData.getTaxValue() < 0) {
            return true;
        } else {
            if (value > payData.getTaxValue()) {
                // 1회 최대 결제 금액 초과
               ErrorDialogs.showMessageDialog(this, getString(R.string.err_once_max_amt), null);
                return false;
            }
        }
        return true;
    }

    /**
     * Static accessors that let other classes reach the private field, button and keyboard helper.
     */
    public static EditText getAmountEdit(PayAmtInputActivity activity) {
        return activity.amountEdit;
    }

    public static void showKeyboard(PayAmtInputActivity activity) {
        activity.showKeyboard();
    }

    public static Button getConfirmButton(PayAmtInputActivity activity) {
        return activity.confirmButton;
    }
}
