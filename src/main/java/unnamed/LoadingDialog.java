/*
 * Builds, in code, a full-screen, transparent, title-less dialog with a large spinner above an
 * optional white message. Both show methods make it non-cancelable, so it closes only through
 * hideDialog or dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brilalin.sws.log.DevLog;

/**
 * 로딩 다이얼로그
 */
public class LoadingDialog extends Dialog {
    private final String tag = getClass().getSimpleName();
    private Context context;
    private TextView messageTextView;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // requestFeature must run before any content is added, which holds because setContentView
        // is the constructor's last step.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        // 100 × 100 here and the margins of 50 below are raw pixels, not dp, so they appear
        // smaller on denser screens.
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(100, 100);
        progressParams.gravity = Gravity.CENTER_HORIZONTAL;

        messageTextView = new TextView(this.context);
        messageTextView.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.gravity = Gravity.CENTER_HORIZONTAL;
        messageParams.setMargins(0, 50, 0, 50);

        linearLayout.addView(progressBar, progressParams);
        linearLayout.addView(messageTextView, messageParams);

        setContentView(linearLayout);
    }

    /**
     * 로딩 다이얼로그 표시 및 메세지 cancel 제어
     * @param msg 로딩 창에 표시할 메세지
     */
    public void showMessage(String msg){
        try {
            // A null message keeps the previous text and visibility, while an empty one hides the
            // text view so only the spinner shows.
            if(msg != null) {
                messageTextView.setText(msg);
                if (!msg.isEmpty())
                    messageTextView.setVisibility(View.VISIBLE);
                else
                    messageTextView.setVisibility(View.GONE);
            }
            this.setCancelable(false);
            this.show();
        }catch (Exception e){
            DevLog.e(e);
        }
    }

    /**
     * 로딩 다이얼로그 표시 (cancel 불가)
     */
    public void showDialog(){
        try {
            this.setCancelable(false);
            this.show();
        }catch (Exception e){
            DevLog.e(e);
        }
    }

    /**
     * Does nothing when the dialog is not showing.
     */
    public void hideDialog(){
        if(isShowing()){
            dismiss();
        }
    }
}
