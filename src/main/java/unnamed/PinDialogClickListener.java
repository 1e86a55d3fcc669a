package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pin.PinPwdActivity;

/**
 * 다이얼로그 버튼 클릭을 PinPwdActivity에 전달하는 리스너 클래스입니다.
 */
public class PinDialogClickListener implements DialogInterface.OnClickListener {

    /** 클릭을 전달받을 PinPwdActivity 인스턴스입니다. */
    public final PinPwdActivity activity;

    /**
     * 클릭을 전달받을 PIN 액티비티를 설정합니다.
     *
     * @param activity 클릭을 전달받을 PinPwdActivity 인스턴스
     */
    public PinDialogClickListener(PinPwdActivity activity) {
        this.activity = activity;
    }

    /**
     * 다이얼로그 버튼 클릭 시 호출됩니다.
     *
     * @param dialog     클릭된 다이얼로그
     * @param which      클릭된 버튼 종류
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.handleDialogConfirm();
    }
}
