/*
 * Dialog click listener that finishes the PayActivity given at construction, whichever dialog or
 * button triggered the click.
 */
package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pay.PayActivity;

/**
 * 클릭 시 현재 액티비티를 종료하는 DialogInterface.OnClickListener 구현체입니다.
 */
public class PayFinishOnClickListener implements DialogInterface.OnClickListener {

    /** 종료 대상이 될 PayActivity 인스턴스입니다. */
    public final PayActivity activity;

    /**
     * 지정된 PayActivity 인스턴스로 종료 클릭 리스너를 생성합니다.
     *
     * @param activity 종료 시 사용할 대상 Activity
     */
    public PayFinishOnClickListener(PayActivity activity) {
        this.activity = activity;
    }

    /**
     * 다이얼로그 클릭 시 액티비티를 종료합니다.
     *
     * @param dialog   호출된 다이얼로그 인스턴스
     * @param which    클릭된 버튼의 식별자 (예: BUTTON_POSITIVE 등)
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so positive, negative and neutral buttons all close the
        // activity; this code does not dismiss the dialog itself.
        activity.finish();
    }
}
