package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.pay.MobileGiftPayActivity;

/**
 * 모바일 상품권 결제 화면 종료 리스너
 */
public class MobileGiftFinishListener implements DialogInterface.OnClickListener {
    /** 모바일 상품권 결제 activity */
    public final MobileGiftPayActivity activity;

    /**
     * 생성자
     * @param activity 모바일 상품권 결제 activity
     */
    public MobileGiftFinishListener(MobileGiftPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
