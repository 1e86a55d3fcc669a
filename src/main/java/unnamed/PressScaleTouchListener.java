package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * 누를 때 크기 변화를 추가하는 터치리스너.
 */
public class PressScaleTouchListener implements View.OnTouchListener {
    /** 누를 땐 정상 상태의 99%크기로 */
    private float pressedScale = 0.99f;
    /** 100밀리초 동안 */
    private int duration = 100;
    /** 눌렀을 때 첫 번째 애니메이터 */
    private ObjectAnimator primaryPressAnimator;
    /** 눌렀을 때 두 번째 애니메이터 */
    private ObjectAnimator secondaryPressAnimator;
    /** 복원용 첫 번째 애니메이터 */
    private ObjectAnimator primaryRestoreAnimator;
    /** 복원용 두 번째 애니메이터 */
    private ObjectAnimator secondaryRestoreAnimator;
    /** 눌렀을때 애니메이션 세트 */
    public AnimatorSet pressAnimSet;
    /** 뗐을 때 애니메이션 세트 */
    public AnimatorSet releaseAnimSet;

    /**
     * @param view 애니메이션 적용할 뷰.
     */
    public PressScaleTouchListener(View view) {
        primaryRestoreAnimator = ObjectAnimator.ofFloat(view, PropertyKeyCodec.decode(""), 1f);
        secondaryRestoreAnimator = ObjectAnimator.ofFloat(view, PropertyNameCodec.decode(""), 1f);
        primaryRestoreAnimator.setDuration(duration);
        secondaryRestoreAnimator.setDuration(duration);

        primaryPressAnimator = ObjectAnimator.ofFloat(view, PropertyKeyCodec.decode(""), pressedScale);
        secondaryPressAnimator = ObjectAnimator.ofFloat(view, PropertyNameCodec.decode(""), pressedScale);
        primaryPressAnimator.setDuration(duration);
        secondaryPressAnimator.setDuration(duration);
    }

    /** 복원 애니메이션 세트 ( 원래 크기 ) */
    private void animateRelease() {
        ColorAnimator.endAnimator(pressAnimSet);
        releaseAnimSet = new AnimatorSet();
        releaseAnimSet.play(primaryRestoreAnimator).with(secondaryRestoreAnimator);
        releaseAnimSet.start();
    }

    /** 눌러졌을때 애니메이션 세트 ( 작은 크기로 )*/
    private void animatePress() {
        ColorAnimator.endAnimator(releaseAnimSet);
        pressAnimSet = new AnimatorSet();
        pressAnimSet.play(primaryPressAnimator).with(secondaryPressAnimator);
        pressAnimSet.start();
    }

    /**
     * @param view     애니메이션 적용할 대상.
     * @param event    터치이벤트
     * @return         항상 true
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int evY = (int)event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (view.hasOnClickListeners()) {
                    view.setPressed(true);
                    animatePress();
                    ColorAnimator.fadeAlpha(view, 0.7f);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (view.hasOnClickListeners()) {
                    view.setPressed(false);
                    animateRelease();
                    ColorAnimator.fadeViewAlpha(view, 0.7f);
                    ColorAnimator.clickIfInside(view, evY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                ColorAnimator.fadeViewAlpha(view, 0.7f);
                animateRelease();
                break;
        }
        return true;
    }

    /**
     * @param scale 눌렀을 때 얼마나 작게 만들지
     */
    public void setPressedScale(float scale) {
        pressedScale = scale;
        primaryPressAnimator.setFloatValues(scale);
        secondaryPressAnimator.setFloatValues(scale);
    }

    /** 애니메이션 적용 시간*/
    public void setDuration(int ms) {
        duration = ms;
        primaryPressAnimator.setDuration(ms);
        secondaryPressAnimator.setDuration(ms);
        primaryRestoreAnimator.setDuration(ms);
        secondaryRestoreAnimator.setDuration(ms);
    }
}
