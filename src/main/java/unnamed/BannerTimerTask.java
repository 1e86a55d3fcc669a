/*
 * Timer tick for a banner pager: each run hands a BannerAutoScroll step to the activity behind the
 * pager.
 */
package unnamed;

import android.app.Activity;

import com.selrora.bizzeropay.gyeongnam.ui.main.content.item.BannerViewPager;

import java.util.TimerTask;

public class BannerTimerTask extends TimerTask {
    public final BannerViewPager pager;

    public BannerTimerTask(BannerViewPager bannerViewPager) {
        super();
        this.pager = bannerViewPager;
    }

    public void run() {
        // TimerTask runs on a timer thread, so the scroll step is posted to the UI thread; when
        // the pager's context is null the tick is skipped.
        if (((Activity) BannerViewPager.getPagerContext(this.pager)) == null) return;
        ((Activity) BannerViewPager.getPagerContext(this.pager)).runOnUiThread(new BannerAutoScroll(this));
    }
}
