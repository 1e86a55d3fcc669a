/*
 * Wraps one inflated banner layout and shows its image from a resource id, a drawable or a remote
 * path. It also carries a URL and a URL type as plain data for callers to read back. Every
 * constructor runs initView, so the image view exists before any setter is called.
 */
package com.selrora.bizzeropay.gyeongnam.ui.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrora.bizzeropay.gyeongnam.R;
import com.bumptech.glide.Glide;
import com.brilalin.sws.util.Convert;

import unnamed.ErrorDialogs;
import unnamed.ServerPathProvider;
import unnamed.TextCodec;

public class RollingBanner extends RelativeLayout {

    private Context context;
    private View bannerView;
    private ImageView imageView;
    private String bannerUrl;
    private String bannerUrlType;
    /**
     * Set only by the drawable overloads; the remote-path overload leaves it unchanged, so
     * getBannerImage returns the last drawable set, or null.
     */
    private Drawable bannerDrawable;

    public RollingBanner(Context context) {
        super(context);

        initView(context);
    }

    public RollingBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public RollingBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    public void setBannerUrlType(String bannerUrlType) {
        this.bannerUrlType = bannerUrlType;
    }

    public String getBannerUrlType() {
        return bannerUrlType;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public Drawable getBannerImage() {
        return bannerDrawable;
    }

    public void setBannerUrl(String url) {
        bannerUrl = url;
    }

    public void setBannerImageHeight(int dpHeight) {
        // Converts dp to pixels for the current display, so a value of 100 becomes a larger pixel
        // height on denser screens.
        imageView.getLayoutParams().height = Convert.getDipToPixel(context, dpHeight);
    }

    public void setBannerImage(int bannerImage) {

        // From Lollipop on, the theme-aware getDrawable is used; older versions fall back to the
        // single-argument form.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setBannerImage(context.getResources().getDrawable(bannerImage, context.getTheme()));
        } else {
            setBannerImage(context.getResources().getDrawable(bannerImage));
        }
    }

    public void setBannerImage(Drawable bannerImage) {

        bannerDrawable = bannerImage;

        // The drawable goes in as the background, so it is stretched to the view's bounds.
        imageView.setBackground(bannerImage);
    }

    public void setBannerImage(String bannerImage) {

        // 지정된 접두어로 시작하지 않으면 서버 경로를 앞에 붙인다
        String imageUrl = bannerImage.startsWith(TextCodec.decode("")) || bannerImage.startsWith(ErrorDialogs.xorDecode("")) ? bannerImage : new StringBuilder().insert(0, ServerPathProvider.serverPath).append(bannerImage).toString();

        // Glide loads asynchronously and sets the image view's content rather than its background,
        // unlike the drawable overloads.
        Glide.with(context).load(imageUrl).into(imageView);
    }

    private void initView(Context context) {

        this.context = context;

        // Inflating with a null root drops the layout's own root params, so MATCH_PARENT params
        // are supplied when it is added.
        bannerView = View.inflate(context, R.layout.item_banner, null);

        addView(bannerView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        imageView = bannerView.findViewById(R.id.iv_banner);
    }
}
