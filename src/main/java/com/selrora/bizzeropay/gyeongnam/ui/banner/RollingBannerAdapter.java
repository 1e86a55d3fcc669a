/*
 * Serves a fixed list of prebuilt banner views to a ViewPager. Each page object is the banner view
 * itself, so attaching, identifying and detaching a page all work on that same instance.
 */
package com.selrora.bizzeropay.gyeongnam.ui.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brilalin.sws.log.DevLog;

import java.util.ArrayList;

import unnamed.KeyValueSeparator;

public class RollingBannerAdapter extends PagerAdapter implements ViewPager.PageTransformer {

    private final String tag = getClass().getSimpleName();

    private Context context;
    private ArrayList<RollingBanner> banners;

    public RollingBannerAdapter(Context context, ArrayList<RollingBanner> banners) {

        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // The size is read from the list held by reference, so later changes to that list affect
        // the count.
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view as the page key.
        return view == object;
    }

    /**
     * @see androidx.viewpager.widget.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        DevLog.iLog(tag, new StringBuilder().insert(0, KeyValueSeparator.decodeString("")).append(position).toString());

        // No view is created here; the same banner instance is handed back every time its position
        // is shown.
        View view = banners.get(position);

        // The container is allowed to be null, in which case the view is only returned.
        if(container != null) container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The view is only detached; it stays in the list and is re-attached when its position
        // comes back.
        container.removeView((View)object);
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
