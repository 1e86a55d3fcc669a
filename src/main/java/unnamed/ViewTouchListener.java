/*
 * Touch listener for a child view inside a resizable panel. Every event is forwarded to a
 * SlidingPanelTouchListener as if the panel itself were touched. Meanwhile the listener tracks
 * whether the finger moved beyond the system touch slop, and a release without such movement is
 * also delivered to the click listener for the child.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 코드 패널 안의 뷰 터치: 터치는 패널(끌어서 크기 조절)에 넘기고, 끌지 않고 뗀 터치는 클릭으로 전달한다.
 */
public class ViewTouchListener implements View.OnTouchListener {
    private final ViewGroup panel;
    private final SlidingPanelTouchListener touchHandler;
    private final View.OnClickListener clickListener;
    /** 누른 위치 */
    private float downY;
    /** 누른 뒤 움직였는지 */
    private boolean moved;

    public ViewTouchListener(ViewGroup panel, SlidingPanelTouchListener touchHandler, View.OnClickListener clickListener) {
        this.panel = panel;
        this.touchHandler = touchHandler;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only DOWN and MOVE change the tracking state; every other action goes straight on to
        // forwarding.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // Resetting on every DOWN keeps a drag from an earlier gesture from suppressing
                // the next tap.
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a touch slop of 8 pixels, a vertical drift of 5 stays a tap and 10
                // counts as a move; a handler already dragging marks the gesture as moved at once.
                if (touchHandler.isDragging() || Math.abs(event.getRawY() - downY) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                break;
        }
        // Forwarding comes before the click check, so the panel receives the UP before onClick
        // fires.
        boolean handled = touchHandler.onTouch(panel, event);
        if (event.getAction() == MotionEvent.ACTION_UP && !moved) {
            clickListener.onClick(v);
        }
        // Returns the handler's answer, not whether a click was delivered.
        return handled;
    }
}
