/*
 * Once the animation this listener is attached to ends, starts a new set that plays
 * ColorAnimator's fade-in and fade-out animators together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public class AnimatorChainListener extends AnimatorListenerAdapter {
	@Override
	public void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		// 애니메이션 종료 후 두 애니메이터를 함께 실행
		AnimatorSet scaleDown = new AnimatorSet();
		scaleDown.play(ColorAnimator.getFadeInAnimator()).with(ColorAnimator.getFadeOutAnimator());
		scaleDown.start();
	}
}
