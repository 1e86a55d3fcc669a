/*
 * Works on views of the activity held by the KeypadShowTask it was built with, using heights
 * measured when it runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.selrora.bizzeropay.gyeongnam.R;
import com.brilalin.sws.util.ComUtil;

/**
 * 키패드에 입력 영역이 가려지면 입력 영역 높이를 줄이고 스크롤한다.
 */
public class KeypadScrollTask implements Runnable {
    public final KeypadShowTask screen;

    public KeypadScrollTask(KeypadShowTask keypadShowTask) {
        this.screen = keypadShowTask;
    }

    @Override
    public void run() {
        final View ll_edit_container = screen.activity.findViewById(R.id.ll_edit_container);
        final View keypadView = screen.activity.findViewById(R.id.keypadContainer);
        final ScrollView scrollInputView = (ScrollView)screen.activity.findViewById(R.id.scrollInputView);

        int displayHeight = ComUtil.getDisplayHeight(screen.activity);

        int kpHeight = keypadView.getHeight();
        // This applies when the space below the container is smaller than the keypad. With display
        // 2000, bottom 1500 and keypad 600, 500 < 600, so the height becomes 1400 and the view
        // scrolls to the container's top. The new FrameLayout params replace any existing margins.
        if((displayHeight - ll_edit_container.getBottom()) < kpHeight){
            ll_edit_container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, displayHeight - kpHeight));
            scrollInputView.smoothScrollTo(0, ll_edit_container.getTop());
        }
    }
}
