/*
 * Static touch-feedback helpers for views. They animate two float properties of a view toward
 * dimFactor, dip and restore the alpha of a view and its direct TextView children, and shift text
 * colour toward a darker or fixed colour and back. The colour pair shares the static colorAnimator
 * and colorResetAnimator fields, and each direction ends the other before starting, so only one
 * runs on a TextView at a time. Animator property names come from decodeString calls in other
 * classes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ColorAnimator {
    /**
     * Length in milliseconds of every animator built in fadeInPair.
     */
    private static int animDuration = 300;
    /**
     * Target value of the pair that fadeInPair plays; the stored fade-in pair goes back to 1f
     * instead.
     */
    private static float dimFactor = 0.99f;
    private static ObjectAnimator fadeInHolder;
    private static ObjectAnimator fadeInAnimator;
    private static ObjectAnimator fadeOutHolder;
    private static ObjectAnimator fadeOutAnimator;
    public static boolean enabled = true;
    private static ObjectAnimator colorAnimator, colorResetAnimator;

    public static void fadeInPair(View view) {
        // The pair targeting 1f is only stored here for the getters and is not started by this
        // method.
        fadeInHolder = ObjectAnimator.ofFloat(view, EventPopupController.decodeString(""), 1f);
        fadeInAnimator = ObjectAnimator.ofFloat(view, PushUtil.decodeString(""), 1f);
        fadeInHolder.setDuration(animDuration);
        fadeInAnimator.setDuration(animDuration);

        fadeOutHolder = ObjectAnimator.ofFloat(view, EventPopupController.decodeString(""), dimFactor);
        fadeOutAnimator = ObjectAnimator.ofFloat(view, PushUtil.decodeString(""), dimFactor);
        fadeOutHolder.setDuration(animDuration);
        fadeOutAnimator.setDuration(animDuration);

        // Only the pair ending at dimFactor is played, both properties together, with an
        // AnimatorChainListener attached to the set.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeOutHolder).with(fadeOutAnimator);
        animatorSet.addListener(new AnimatorChainListener());
        animatorSet.start();
    }

    public static void fadeAlpha(View view, float alpha) {
        // Dips from full opacity to alpha in 80 ms, and setFillAfter holds the view at alpha after
        // the animation ends until another animation replaces it.
        AlphaAnimation copyOfAlpha = new AlphaAnimation(1f, alpha);
        copyOfAlpha.setFillAfter(true);
        copyOfAlpha.setDuration(80L);
        view.startAnimation(copyOfAlpha);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int size = group.getChildCount();
            // Only direct children are visited, and only TextView children get the same animation
            // instance, so nested groups keep their opacity.
            for (int n = 0; n < size; n++) {
                View child = group.getChildAt(n);
                if (child instanceof TextView) child.startAnimation(copyOfAlpha);
            }
        }
    }

    public static void animateTextColor(View view, int fromColor, int duration){
        // Black and the two other colours matched by isBlackOrBlue map to one fixed parsed colour;
        // any other colour is darkened to 60 percent by darkenColor.
        int toColor = isBlackOrBlue(view.getContext(), fromColor)
                ? Color.parseColor(EventPopupController.decodeString(""))
                : darkenColor(fromColor);
        if(view instanceof TextView){
            TextView textView = (TextView) view;
            // Ending the reverse animator first jumps it to its final colour, so it cannot keep
            // writing over this one.
            endAnimator(colorResetAnimator);
            colorAnimator = ObjectAnimator.ofObject(textView,PushUtil.decodeString(""),new ArgbEvaluator(),fromColor,toColor);
            // Integer halving means a duration of 301 gives 150 ms, so the press runs about twice
            // as fast as animateTextColorBack with the same duration.
            colorAnimator.setDuration(duration / 2);
            colorAnimator.start();
        }
    }

    public static void clickIfInside(View view, int y) {
        int height = view.getMeasuredHeight();
        // A zero height means the view has not been measured, so nothing fires; y must lie
        // strictly inside, so 0 and the height itself do not count.
        if (height != 0 && (y > 0 && y < height)) {
            view.callOnClick();
        }
    }

    public static int darkenColor(int color) {
        // Example: red 200, green 100 and blue 50 become 120, 60 and 30 with alpha unchanged;
        // channels only shrink, so the min against 255 leaves them as they are.
        int alpha = Color.alpha(color);
        int red = Math.round(Color.red(color) * 0.6f);
        int green = Math.round(Color.green(color) * 0.6f);
        int blue = Math.round(Color.blue(color) * 0.6f);

        return Color.argb(alpha, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }

    public static void endAnimator(Animator animator) {
        if (animator != null) {
            // end() jumps the animator to its final value, so the property is left at its end
            // state rather than wherever it stopped.
            if (animator.isStarted() || animator.isRunning()) {
                animator.end();
            }
        }
    }

    public static void animateTextColorBack(View view, int endColor, int duration){
        // Recomputes the colour that animateTextColor used as its target, so the release starts
        // exactly where the press ended.
        int startColor = isBlackOrBlue(view.getContext(), endColor) ? Color.parseColor(EventPopupController.decodeString("")) : darkenColor(endColor);
        if(view instanceof TextView){
            TextView textView = (TextView) view;

            endAnimator(colorAnimator);
            colorResetAnimator = ObjectAnimator.ofObject(textView,PushUtil.decodeString(""),new ArgbEvaluator(),startColor,endColor);
            colorResetAnimator.setDuration(duration);
            colorResetAnimator.removeAllListeners();
            colorResetAnimator.start();
        }
    }

    public static boolean isBlackOrBlue(Context context, int color) {
        // Comparison is exact ARGB equality, so a colour that differs only in alpha does not
        // match.
        return color == ContextCompat.getColor(context, android.R.color.black) ||
                color == Color.parseColor(EventPopupController.decodeString("")) ||
                color == Color.parseColor(PushUtil.decodeString(""));
    }

    public static void fadeViewAlpha(View view, float alpha) {
        // Runs from alpha back to full opacity over 500 ms with no fill-after, which undoes the
        // held state left by fadeAlpha.
        AlphaAnimation copyOfAlpha = new AlphaAnimation(alpha, 1f);
        copyOfAlpha.setDuration(500L);
        view.startAnimation(copyOfAlpha);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int size = group.getChildCount();
            for (int n = 0; n < size; n++) {
                View child = group.getChildAt(n);
                if (child instanceof TextView) child.startAnimation(copyOfAlpha);
            }
        }
    }

    /**
     * Returns the animators stored by the most recent fadeInPair call, or null before the first
     * call.
     */
    public static ObjectAnimator getFadeInAnimator() {
        return fadeInHolder;
    }

    public static ObjectAnimator getFadeOutAnimator() {
        return fadeInAnimator;
    }
}
