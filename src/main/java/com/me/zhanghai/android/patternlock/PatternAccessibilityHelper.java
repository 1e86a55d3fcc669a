/*
 * Exposes each cell of a PatternView grid to accessibility services as a virtual view through
 * ExploreByTouchHelper. Virtual ids are 1-based cell numbers in row-major order, 1 + row *
 * columnCount + column, and the methods convert back with (id - 1) / columnCount and (id - 1) %
 * columnCount. Cells are listed, focusable and clickable only while patternInProgress is true. A
 * description is cached per id the first time cells are listed, and a click action invalidates the
 * node and sends a click event.
 */
package com.me.zhanghai.android.patternlock;

import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import java.util.HashMap;
import java.util.List;

final class PatternAccessibilityHelper extends ExploreByTouchHelper
{


    public PatternAccessibilityHelper(PatternView patternView, View host)
    {
        super(host);
        descriptions = new HashMap<>();
        tempRect = new Rect();
        this.patternView = patternView;
    }

    /**
     * The bounds are a hit box around the cell center, scaled by hitFactor: with cellWidth 100,
     * cellHeight 120 and hitFactor 0.6 the box is 60 by 72 px. The shared tempRect is overwritten
     * on every call.
     */
    private Rect getBoundsForVirtualView(int i)
    {
        Rect rect;
        int row;
        int column;
        float centerX;
        float centerY;
        float halfHeight;
        float halfWidth;
        rect = tempRect;
        // Example with columnCount 3: id 6 gives row 5 / 3 = 1 and column 5 % 3 = 2.
        row = (i - 1) / patternView.columnCount;
        column = (i - 1) % patternView.columnCount;
        centerX = patternView.getCenterXForColumn(column);
        centerY = patternView.getCenterYForRow(row);
        halfHeight = patternView.cellHeight * patternView.hitFactor * 0.5F;
        halfWidth = patternView.cellWidth * patternView.hitFactor * 0.5F;
        rect.left = (int) (centerX - halfWidth);
        rect.right = (int) (centerX + halfWidth);
        rect.top = (int) (centerY - halfHeight);
        rect.bottom = (int) (centerY + halfHeight);
        return rect;
    }

    /**
     * Returns INVALID_ID when the touch misses every row or column. A hit on row 1, column 2 of a
     * 3-column grid yields id 6, but only when drawnCells marks that cell.
     */
    private int getVirtualViewIdForHit(float touchX, float touchY)
    {
        int row = patternView.getRowHit(touchY);
        int result = INVALID_ID;
        if(row >= 0)
        {
            int column = patternView.getColumnHit(touchX);
            if(column >= 0)
            {
                boolean drawn = patternView.drawnCells[row][column];
                if(drawn)
                    result = 1 + (row * patternView.columnCount + column);
            }
        }
        return result;
    }

    private CharSequence getTextForVirtualView(int i)
    {
        patternView.getResources();
        return PatternCell.decode("");
    }

    private boolean shouldSpeakPassword()
    {
        boolean settingOn = Settings.Secure.getInt(patternView.getContext().getContentResolver(), PatternCell.decode(""), 0) != 0;
        boolean headsetOn = patternView.audioManager != null && (patternView.audioManager.isWiredHeadsetOn() || patternView.audioManager.isBluetoothA2dpOn());
        return settingOn || headsetOn;
    }

    /**
     * A cell is clickable when its id is valid and the cell is not yet in drawnCells.
     */
    private boolean isClickable(int i)
    {
        if(i != INVALID_ID)
        {
            boolean drawn = patternView.drawnCells[(i - 1) / patternView.columnCount][(i - 1) % patternView.columnCount];
            if(!drawn)
                return true;
        }
        return false;
    }

    /**
     * Called for a click action: it refreshes the node, announces TYPE_VIEW_CLICKED and always
     * reports the action as handled.
     */
    boolean onItemClicked(int i)
    {
        invalidateVirtualView(i);
        sendEventForVirtualView(i, AccessibilityEvent.TYPE_VIEW_CLICKED);
        return true;
    }

    @Override
    protected int getVirtualViewAt(float touchX, float touchY)
    {
        return getVirtualViewIdForHit(touchX, touchY);
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> list)
    {
        if(patternView.patternInProgress)
        {
            int i = 1;
            // Walks ids 1 through rowCount * columnCount, which is 9 for a 3 by 3 grid.
            while(i < 1 + patternView.rowCount * patternView.columnCount)
            {
                // Each description is built once per id and kept, so later passes reuse the stored
                // text.
                if(!descriptions.containsKey(Integer.valueOf(i)))
                {
                    VirtualViewDescription node = new VirtualViewDescription(this, getTextForVirtualView(i));
                    descriptions.put(Integer.valueOf(i), node);
                }
                list.add(Integer.valueOf(i));
                i++;
            }
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        super.onPopulateAccessibilityEvent(view, accessibilityevent);
        // When no pattern is being drawn, the host's event gets a fixed content description
        // instead.
        if(!patternView.patternInProgress)
            accessibilityevent.setContentDescription(PatternCell.decode(""));
    }

    @Override
    protected void onPopulateEventForVirtualView(int i, AccessibilityEvent accessibilityevent)
    {
        Integer integer = Integer.valueOf(i);
        // An id that was never listed while a pattern was in progress has no cached description,
        // so its event gets no text.
        if(descriptions.containsKey(integer))
        {
            CharSequence charsequence = descriptions.get(integer).description;
            accessibilityevent.getText().add(charsequence);
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat accessibilitynodeinfocompat)
    {
        accessibilitynodeinfocompat.setText(getTextForVirtualView(i));
        accessibilitynodeinfocompat.setContentDescription(getTextForVirtualView(i));
        // Outside an active pattern the node keeps only its text and bounds, with no focus or
        // click action.
        if(patternView.patternInProgress)
        {
            accessibilitynodeinfocompat.setFocusable(true);
            if(isClickable(i))
            {
                accessibilitynodeinfocompat.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                accessibilitynodeinfocompat.setClickable(isClickable(i));
            }
        }
        // ExploreByTouchHelper requires parent bounds on every virtual node; the rect passed here
        // is the shared tempRect.
        accessibilitynodeinfocompat.setBoundsInParent(getBoundsForVirtualView(i));
    }

    @Override
    protected boolean onPerformActionForVirtualView(int i, int action, Bundle bundle)
    {
        boolean handled;
        // Only ACTION_CLICK is handled; any other action is reported as not handled.
        if(action == AccessibilityNodeInfoCompat.ACTION_CLICK)
            handled = onItemClicked(i);
        else
            handled = false;
        return handled;
    }

    /**
     * Cached announcement text per virtual id, filled by getVisibleVirtualViews.
     */
    private HashMap<Integer, VirtualViewDescription> descriptions;
    /**
     * Reused rectangle returned by getBoundsForVirtualView; it must be used before the next call
     * changes it.
     */
    private Rect tempRect;
    /**
     * The grid being described; its rowCount, columnCount, drawnCells and geometry methods drive
     * every lookup.
     */
    final PatternView patternView;





}
