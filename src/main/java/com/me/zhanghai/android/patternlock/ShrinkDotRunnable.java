/*
 * Runs when a cell's grow animation ends and starts the matching shrink on the same CellState,
 * from activatedDotSize/2 back to dotSize/2 over 192 ms, with nothing chained after it.
 */
package com.me.zhanghai.android.patternlock;

class ShrinkDotRunnable implements Runnable{
    @Override
    public void run()
    {
        // The halves use integer division, so an activatedDotSize of 57 shrinks from 28, not from
        // the 28.5 the grow ended at.
        patternView.startRadiusAnimation(patternView.activatedDotSize / 2, patternView.dotSize / 2, 192L, patternView.fastOutSlowIn, cellState, null);
    }

    final CellState cellState;
    final PatternView patternView;


    ShrinkDotRunnable(PatternView patternView, CellState cellState)
    {
        super();
        this.patternView = patternView;
        this.cellState = cellState;
    }
}
