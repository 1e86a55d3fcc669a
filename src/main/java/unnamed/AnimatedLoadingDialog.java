/*
 * Full-screen, transparent, non-cancelable loading dialog that runs a frame animation from the
 * layout's loading image. The constructor builds the window and grabs the animation. showLoading
 * or showAnimated starts the animation and shows the dialog, and dismissLoading stops it and
 * closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

public class AnimatedLoadingDialog extends Dialog {

    private Context context;

    private AnimationDrawable loadingAnimation;

    /**
     * 로딩창을 띄운다.
     * @param loadingText 로딩창에 들어가는 텍스트
     */
    public void showLoading(String loadingText) {
        // Any exception from here on is handed to ErrorLogger rather than thrown, so a failed show
        // leaves the dialog hidden.
        try {
            loadingAnimation.start();
            // A null text leaves the label as it was; an empty text hides it, and any other text
            // shows it.
            if (loadingText != null) {
                TextView tvLoadingItem = (TextView) findViewById(R.id.tv_loading_text);
                tvLoadingItem.setText(loadingText);
                if (!loadingText.isEmpty()) {
                    tvLoadingItem.setVisibility(View.VISIBLE);
                } else {
                    tvLoadingItem.setVisibility(View.GONE);
                }
            }
            setCancelable(false);
            show();
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }

    /**
     * 로딩창을 닫는다.
     */
    public void dismissLoading() {
        // Stops and dismisses only when showing, so calling it twice or before any show does
        // nothing.
        if (isShowing()) {
            loadingAnimation.stop();
            dismiss();
        }
    }

    public AnimatedLoadingDialog(Context ctx) {
        super(ctx);
        context = ctx;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // requestFeature has to come before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ColorDrawable dialogColor = new ColorDrawable(Color.TRANSPARENT);
        getWindow().setBackgroundDrawable(dialogColor);
        setContentView(R.layout.layout_comm_loading);
        // Relies on the layout giving iv_loading an AnimationDrawable background; any other
        // drawable fails this cast.
        loadingAnimation = (AnimationDrawable) ((ImageView)findViewById(R.id.iv_loading)).getBackground();
    }

    /**
     * 로딩창을 띄운다.
     */
    public void showAnimated() {
        try {
            loadingAnimation.start();
            setCancelable(false);
            show();
        } catch (Exception ex) {
            ErrorLogger.logException(ex);
        }
    }
}
