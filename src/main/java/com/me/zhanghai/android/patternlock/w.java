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

final class w extends ExploreByTouchHelper
{


    public w(PatternView _pv, View host)
    {
        super(host);
        A = new HashMap<>();
        F = new Rect();
        L = _pv;
    }

    private Rect i_3(int i)
    {
        Rect rect;
        int row;
        int column;
        float centerX;
        float centerY;
        float halfHeight;
        float halfWidth;
        rect = F;
        row = (i - 1) / L.columnCount;
        column = (i - 1) % L.columnCount;
        centerX = L.getCenterXForColumn(column);
        centerY = L.getCenterYForRow(row);
        halfHeight = L.cellHeight * L.hitFactor * 0.5F;
        halfWidth = L.cellWidth * L.hitFactor * 0.5F;
        rect.left = (int) (centerX - halfWidth);
        rect.right = (int) (centerX + halfWidth);
        rect.top = (int) (centerY - halfHeight);
        rect.bottom = (int) (centerY + halfHeight);
        return rect;
    }

    private int i(float touchX, float touchY)
    {
        int row = L.getRowHit(touchY);
        int result = 0x80000000;
        if(row >= 0)
        {
            int column = L.getColumnHit(touchX);
            if(column >= 0)
            {
                boolean drawn = L.drawnCells[row][column];
                result = 0x80000000;
                if(drawn)
                    result = 1 + (row * L.columnCount + column);
            }
        }
        return result;
    }

    private CharSequence i_4(int i)
    {
        L.getResources();
        return PatternCell.decode("");
    }

    private boolean i()
    {
        boolean settingOn = Settings.Secure.getInt(L.getContext().getContentResolver(), PatternCell.decode(""), 0) != 0;
        boolean headsetOn = L.audioManager != null && (L.audioManager.isWiredHeadsetOn() || L.audioManager.isBluetoothA2dpOn());
        return settingOn || headsetOn;
    }

    private boolean i(int i)
    {
        if(i != 0x80000000)
        {
            boolean drawn = L.drawnCells[(i - 1) / L.columnCount][(i - 1) % L.columnCount];
            if(!drawn)
                return true;
        }
        return false;
    }

    boolean onItemClicked(int i)
    {
        invalidateVirtualView(i);
        sendEventForVirtualView(i, 1);
        return true;
    }

    @Override
    protected int getVirtualViewAt(float touchX, float touchY)
    {
        return i(touchX, touchY);
    }

    @Override
    protected void getVisibleVirtualViews(List<Integer> list)
    {
        if(L.patternInProgress)
        {
            int i = 1;
            while(i < 1 + L.rowCount * L.columnCount)
            {
                if(!A.containsKey(Integer.valueOf(i)))
                {
                    n node = new n(this, i_4(i));
                    A.put(Integer.valueOf(i), node);
                }
                int next = i + 1;
                list.add(Integer.valueOf(i));
                i = next;
            }
        }
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityevent)
    {
        super.onPopulateAccessibilityEvent(view, accessibilityevent);
        if(!L.patternInProgress)
            accessibilityevent.setContentDescription(PatternCell.decode(""));
    }

    @Override
    protected void onPopulateEventForVirtualView(int i, AccessibilityEvent accessibilityevent)
    {
        Integer integer = Integer.valueOf(i);
        if(A.containsKey(integer))
        {
            CharSequence charsequence = A.get(integer).L;
            accessibilityevent.getText().add(charsequence);
        }
    }

    @Override
    protected void onPopulateNodeForVirtualView(int i, AccessibilityNodeInfoCompat accessibilitynodeinfocompat)
    {
        accessibilitynodeinfocompat.setText(i_4(i));
        accessibilitynodeinfocompat.setContentDescription(i_4(i));
        if(L.patternInProgress)
        {
            accessibilitynodeinfocompat.setFocusable(true);
            if(i(i))
            {
                accessibilitynodeinfocompat.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                accessibilitynodeinfocompat.setClickable(i(i));
            }
        }
        accessibilitynodeinfocompat.setBoundsInParent(i_3(i));
    }

    @Override
    protected boolean onPerformActionForVirtualView(int i, int action, Bundle bundle)
    {
        boolean handled;
        if(action == 16)
            handled = onItemClicked(i);
        else
            handled = false;
        return handled;
    }

    private HashMap<Integer, n> A;
    private Rect F;
    final PatternView L;





}
