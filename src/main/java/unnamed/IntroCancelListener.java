package unnamed;

import android.content.DialogInterface;

import com.selrora.bizzeropay.gyeongnam.ui.IntroActivity;

/**
 * 인트로 다이얼로그 액션 리스너
 */
public class IntroCancelListener implements DialogInterface.OnClickListener {
    /** 인트로 엑티비티 */
    public final IntroActivity activity;

    /**
     * 생성자
     * @param activity 인트로 엑티비티
     */
    public IntroCancelListener(IntroActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whitch) {
        IntroActivity.continueIntro(this.activity, false);
    }
}
