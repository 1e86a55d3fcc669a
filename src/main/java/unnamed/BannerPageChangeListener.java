/*
 * Reacts to the page events of a BannerViewPager, and every callback logs under the pager's tag. A
 * page selection, or a return to the idle scroll state, restarts auto scroll by stopping it and
 * starting it again. On a selection, the pager's selected listener then receives the new position.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.selrora.bizzeropay.gyeongnam.ui.main.content.item.BannerViewPager;
import com.brilalin.sws.log.DevLog;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BannerViewPager pager;

    public BannerPageChangeListener(BannerViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        DevLog.iLog(BannerViewPager.getTagName(this.pager), LogPrefixDecoder.decode("") + position);
        this.pager.stopAutoScroll();
        this.pager.startAutoScroll();
        BannerViewPager.getSelectedListener(this.pager).onSelected(position);
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        DevLog.iLog(BannerViewPager.getTagName(this.pager), LogPrefixDecoder.decode("") + position);
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
        DevLog.iLog(BannerViewPager.getTagName(this.pager), ErrorDialogs.xorDecode("") + state);
        // Only SCROLL_STATE_IDLE (0) restarts auto scroll. The dragging and settling states are
        // just logged, so auto scroll is never restarted in the middle of a gesture.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            this.pager.stopAutoScroll();
            this.pager.startAutoScroll();
        }
    }
}
