/*
 * Shows banners in a pager whose height follows its tallest child and that can advance pages on a
 * timer. setBannerList installs the adapter and a page-change listener, and startAutoScroll and
 * stopAutoScroll create and tear down the Timer and task. The scrolling flag gates timer start and
 * stop and listener registration. The timer task and listener receive the pager itself, and static
 * accessors expose its context, adapter, tag and selection callback.
 */
package com.selrora.bizzeropay.gyeongnam.ui.main.content.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.selrora.bizzeropay.gyeongnam.ui.banner.RollingBanner;
import com.selrora.bizzeropay.gyeongnam.ui.banner.RollingBannerAdapter;
import com.brilalin.sws.log.DevLog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppFileUtils;
import unnamed.BannerPageChangeListener;
import unnamed.BannerTimerTask;
import unnamed.IntCallback;
import unnamed.PermissionUtil;

public class BannerViewPager extends ViewPager {

    private Context context;
    private RollingBannerAdapter adapter;
    private Timer timer;
    private TimerTask pageTask;
    private final String tagName = getClass().getSimpleName();
    private IntCallback selectedListener;
    private boolean scrolling = true;

    public BannerViewPager(Context context) {
        super(context);
        initContext(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
    }

    // 가장 높은 자식 뷰의 높이에 맞춘다
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if(getChildCount() <= 0) {

            // With no children, the height spec passed is 0, which decodes as UNSPECIFIED mode
            // with size 0.
            super.onMeasure(widthMeasureSpec, 0);
            return;
        }

        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);
            // Each child is measured with an unbounded height to get its natural size; children of
            // 180px and 240px give an EXACTLY 240px spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int childHeight = child.getMeasuredHeight();
            if(childHeight > height) height = childHeight;
        }

        // If every child measures zero, the parent's original height spec is kept.
        if(height != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void startAutoScroll() {

        if(!scrolling) return;

        DevLog.iLog(tagName, PermissionUtil.xorDecode(""));

        // The timer and task are reused when already present; stopAutoScroll nulls both, so the
        // next start builds fresh ones.
        if(timer == null) timer = new Timer();
        if(pageTask == null) pageTask = new BannerTimerTask(this);

        try {
            // Runs every 10 seconds after a 10-second delay; scheduling a task that is already
            // scheduled throws IllegalStateException, which is caught and printed here.
            timer.schedule(pageTask, 10000, 10000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopAutoScroll() {

        if(!scrolling) return;

        DevLog.iLog(tagName, AppFileUtils.decodeString(""));

        if(timer != null) {
            // Cancelling the Timer ends its thread and discards any pending runs.
            timer.cancel();
            timer = null;
        }

        if(pageTask != null) {
            pageTask.cancel();
            pageTask = null;
        }
    }

    public void setBannerList(ArrayList<RollingBanner> rollingBannerList) {

        // The first element is read for logging, so an empty list throws before the adapter is
        // replaced.
        DevLog.eLog(PermissionUtil.xorDecode(""), new StringBuilder().insert(0, AppFileUtils.decodeString("")).append(rollingBannerList.get(0).getBannerUrl()).toString());

        adapter = new RollingBannerAdapter(context, rollingBannerList);
        setAdapter(adapter);

        if(scrolling) {
            // Clearing first keeps repeated calls from stacking listeners, but it also removes any
            // listener added elsewhere.
            clearOnPageChangeListeners();
            addOnPageChangeListener(new BannerPageChangeListener(this));
        }
    }

    public static Context getPagerContext(BannerViewPager pager) {
        return pager.context;
    }

    public static RollingBannerAdapter getPagerAdapter(BannerViewPager pager) {
        return pager.adapter;
    }

    public static String getTagName(BannerViewPager pager) {
        return pager.tagName;
    }

    public static IntCallback getSelectedListener(BannerViewPager pager) {
        return pager.selectedListener;
    }

    public void setBannerSelectedListener(IntCallback selectedListener) {
        this.selectedListener = selectedListener;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }
}
