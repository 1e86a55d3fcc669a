/*
 * Moves the owner's banner pager forward one page, with animation, each time it runs. Once the
 * last page is showing, it jumps back to the first page without animation.
 */
package unnamed;

import com.selrora.bizzeropay.gyeongnam.ui.main.content.item.BannerViewPager;

public class BannerAutoScroll implements Runnable {
    public final BannerTimerTask owner;

    public BannerAutoScroll(BannerTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int position = owner.pager.getCurrentItem();
        // With an adapter count of 4, positions 0 to 2 advance by one and position 3 wraps to 0.
        if (position == BannerViewPager.getPagerAdapter(owner.pager).getCount() - 1) {
            owner.pager.setCurrentItem(0);
        } else {
            owner.pager.setCurrentItem(position + 1, true);
        }
    }
}
