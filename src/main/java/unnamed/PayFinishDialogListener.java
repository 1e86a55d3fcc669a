/*
 * Closes the payment screen when any button of the dialog it is attached to is clicked.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pay.PayActivity;

/**
 * 결제 화면 종료 다이얼로그 리스너 클래스
 */
public class PayFinishDialogListener implements DialogInterface.OnClickListener {
    /** 결제 activity */
    public final PayActivity activity;

    public PayFinishDialogListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
