package com.selrora.bizzeropay.gyeongnam.ui.main.content.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrora.bizzeropay.gyeongnam.R;

import unnamed.ErrorDialogs;

/**
 * Menu entry view that inflates an icon, title and description layout. The resource-id setters
 * resolve to a drawable or string and delegate to the matching object overload, so every path ends
 * in the same view call. All setters rely on initView having found the child views.
 */
public class MainMenuItem extends LinearLayout {

    private Context context;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;

    public MainMenuItem(Context context) {
        super(context);

        initView(context);
    }

    public MainMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public MainMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        try {
            this.context = context;

            // Inflated with a null root, so the params built below are what size and center the
            // item.
            View view = View.inflate(context, R.layout.item_main_menu, null);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addView(view, params);

            // 자식 뷰가 영역 밖으로도 그려지도록 한다
            setClipChildren(false);
            setClipToPadding(false);
            // If inflation throws, these fields stay null and the later setters throw
            // NullPointerException.
            iconView = view.findViewById(R.id.iv_icon);
            titleView = view.findViewById(R.id.tv_title);
            descView = view.findViewById(R.id.tv_desc);

        } catch (Exception e) {
            ErrorDialogs.printStackTraceIfDebug(e);
        }
    }

    public void setIconImage(int resId) {
        // From Lollipop on, the drawable is resolved against the context's theme; older versions
        // use the single-argument form.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setIconImage(context.getResources().getDrawable(resId, context.getTheme()));
        } else {
            setIconImage(context.getResources().getDrawable(resId));
        }
    }

    public void setIconImage(Drawable iconDrawable) {
        // Set as the background, so the icon is stretched to the image view's bounds rather than
        // scaled as image content.
        iconView.setBackground(iconDrawable);
    }

    public void setMenuTitle(int resId) {
        // The id must name a string resource; it is resolved through the stored context.
        setMenuTitle(context.getString(resId));
    }

    public void setMenuTitle(String title) {
        titleView.setText(title);
    }

    public void setMenuDesc(int resId) {
        setMenuDesc(context.getString(resId));
    }

    public void setMenuDesc(String desc) {
        descView.setText(desc);
    }

    /**
     * Passing a Spanned keeps its styling spans, which the String overload cannot carry.
     */
    public void setMenuDesc(Spanned spannableString) {
        descView.setText(spannableString);
    }
}
