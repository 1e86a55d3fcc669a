/*
 * Animator evaluator that writes each interpolated int into the view's layout height, so a
 * ValueAnimator using it resizes the view frame by frame.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.view.View;
import android.view.ViewGroup;

public class HeightEvaluator extends IntEvaluator {
    private final View view;
    
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, fraction 0.5 between 0 and 200 sets height 100.
        params.height = super.evaluate(fraction, startValue, endValue);
        view.setLayoutParams(params);
        return params.height;
    }
    
    public HeightEvaluator(View view) {
        this.view = view;
    }
}
