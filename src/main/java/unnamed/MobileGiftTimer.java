package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.selrora.bizzeropay.gyeongnam.R;

/**
 * 모바일 상품권 유효시간 타이머를 관리하는 클래스입니다.<br>
 * {@link CountDownTimer}를 상속받아 유효시간 카운트다운 및 만료 처리를 수행합니다.
 * {@link GiftPayViewHolder}와 연동하여 UI 업데이트를 담당합니다.
 */
public class MobileGiftTimer extends CountDownTimer {

    /** 연관된 ViewHolder 인스턴스입니다. */
    public final GiftPayViewHolder owner;

    /**
     * 지정된 남은 시간과 간격으로 타이머를 생성합니다.
     *
     * @param owner 연관된 GiftPayViewHolder
     * @param millisInFuture 남은 시간 (밀리초)
     * @param countDownInterval 간격 (밀리초)
     */
    public MobileGiftTimer(GiftPayViewHolder owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    /**
     * 타이머 실행 중 주기적으로 호출되는 메서드입니다.
     * 남은 유효시간 정보를 UI에 반영합니다.
     *
     * @param millisUntilFinished 남은 시간 (밀리초)
     */
    @Override
    public void onTick(long millisUntilFinished) {
        try {
            GiftPayViewHolder.setValidTime(owner, millisUntilFinished);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 타이머가 종료되었을 때 호출됩니다.
     * 바코드를 숨기고 세션 만료 뷰를 노출합니다.
     */
    @Override
    public void onFinish() {
        owner.tv_valid_time.setText(R.string.mobile_gift_default_timer);
        owner.barcodesView.setVisibility(View.INVISIBLE);

        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(200);

        owner.sessionTimeoutView.setVisibility(View.VISIBLE);
        owner.sessionTimeoutView.startAnimation(animation);
    }
}
