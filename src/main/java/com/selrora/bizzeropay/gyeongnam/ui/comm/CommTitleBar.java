/*
 * Builds a reusable title bar from a layout and configures it from two XML attributes on the view
 * tag: one picks a layout variant and the other sets the title text. Variants differ in which left
 * and right areas and buttons are visible, or they hide the whole bar. setOnClickListener sends
 * clicks from the back, close and setting buttons, rather than from the bar, to one listener.
 */
package com.selrora.bizzeropay.gyeongnam.ui.comm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

import unnamed.AppFileUtils;
import unnamed.ErrorDialogs;
import unnamed.SessionTimer;
import unnamed.XorStringDecoder;

public class CommTitleBar extends RelativeLayout {

    private Context context;
    private TextView titleView;

    public CommTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        try {

            this.context = context;

            View layout = View.inflate(context, R.layout.layout_comm_title_bar, null);
            addView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            // This lookup finds the view only after the inflated layout has been added above.
            titleView = findViewById(R.id.tv_center_title);

            // Attributes are read with a null namespace; if attrs is null, the exception is logged
            // and the bar keeps its layout defaults.
            String titleBarType = attrs.getAttributeValue(null, XorStringDecoder.unscrambleText(""));
            setTitleBarType(titleBarType);

            String titleText = attrs.getAttributeValue(null, SessionTimer.decodeString(""));
            setTitle(titleText);

        } catch (Exception e) {
            ErrorDialogs.printStackTraceIfDebug(e);
        }
    }

    public void setTitleBarType(String titleBarType) {

        // With a null type, visibilities stay as the layout defines them; an unmatched value also
        // changes nothing.
        if(titleBarType == null) return;

        try {

            // Each branch shows the bar and title and then sets only the side areas and buttons
            // relevant to its variant; buttons it does not mention keep their current visibility.
            if("".equals(titleBarType)) {

            	// 기본
                findViewById(R.id.rl_title_bar).setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);

                findViewById(R.id.rl_title_left).setVisibility(View.GONE);
                findViewById(R.id.rl_title_right).setVisibility(View.GONE);

            } else if("".equals(titleBarType)) {

            	// back 있을 때
                findViewById(R.id.rl_title_bar).setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);

                findViewById(R.id.rl_title_left).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_title_back).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_title_right).setVisibility(View.GONE);

            } else if("".equals(titleBarType)) {

            	// 닫기 버튼 있을 때
                findViewById(R.id.rl_title_bar).setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);

                findViewById(R.id.rl_title_left).setVisibility(View.GONE);

                findViewById(R.id.rl_title_right).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_title_close).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_title_setting).setVisibility(View.GONE);

            } else if(XorStringDecoder.unscrambleText("").equals(titleBarType)) {

            	// 설정 버튼 있을 때
                findViewById(R.id.rl_title_bar).setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);

                findViewById(R.id.rl_title_left).setVisibility(View.GONE);

                findViewById(R.id.rl_title_right).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_title_close).setVisibility(View.GONE);
                findViewById(R.id.btn_title_setting).setVisibility(View.VISIBLE);

            } else if(SessionTimer.decodeString("").equals(titleBarType)) {
            	// 타이틀바 없음

                findViewById(R.id.rl_title_bar).setVisibility(View.GONE);

            }

        } catch (Exception e) {
            ErrorDialogs.printStackTraceIfDebug(e);
        }
    }

    public void setTitle(String titleText) {

        // titleView is null when construction failed before it was found, so setting a title is
        // then a no-op.
        if(titleView == null) return;

        // Null or empty text clears the title instead of leaving stale text.
        if(titleText == null || "".equals(titleText)) {

            titleView.setText("");

        } else {
            // A leading '@' marks a resource name: "@app_name" looks up "app_name" with a null
            // type, shows that string when the id is positive, and otherwise blanks the title.
            if(titleText.charAt(0) == '@') {

                String tagResName = titleText.substring(1);

                int resId = AppFileUtils.getResourceIdentifier(this.context, null, tagResName);
                if(resId > 0) {
                    titleView.setText(getResources().getString(resId));
                } else {
                    titleView.setText("");
                }
            } else {
                titleView.setText(titleText);
            }
        }
    }

    /**
     * Overrides the View method, so the listener never sees clicks on the bar itself; callers tell
     * buttons apart by view id.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {

        try {
            findViewById(R.id.btn_title_back).setOnClickListener(listener);
            findViewById(R.id.btn_title_close).setOnClickListener(listener);
            findViewById(R.id.btn_title_setting).setOnClickListener(listener);

        } catch (Exception e) {
            ErrorDialogs.printStackTraceIfDebug(e);
        }
    }
}
