/*
 * Runnable that selects the progress dot at the popup's current index, or redraws all dots once
 * the index has passed the last child of the container.
 */
package unnamed;

import android.view.ViewGroup;

import com.selrora.bizzeropay.gyeongnam.R;
import com.selrora.bizzeropay.gyeongnam.ui.popup.PayResChkActPopup;

/**
 * 결제 진행 점을 하나 더 채운다. 모두 채웠으면 처음부터 다시 그린다.
 */
public class ProgressRunnable implements Runnable {
    public final PayResChkActPopup popup;

    public ProgressRunnable(PayResChkActPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        ViewGroup container = PayResChkActPopup.getProgressContainer(popup);
        int index = PayResChkActPopup.getProgressIndex(popup);
        // An index equal to the child count means every dot is used; for example, with 5 children
        // an index of 5 resets the dots instead of reading a child that does not exist.
        if (index >= container.getChildCount()) {
            PayResChkActPopup.callInitProgressDots(popup);
            return;
        }
        // Only the iv_progress_dot inside that child is selected; earlier dots keep whatever state
        // they already have.
        container.getChildAt(index).findViewById(R.id.iv_progress_dot).setSelected(true);
    }
}
