/*
 * Per-cell drawing values for radius, alpha, line end point and the line's animator. Alpha starts
 * at 1 and the line end coordinates start at Float.MIN_VALUE.
 */
package com.me.zhanghai.android.patternlock;

import android.animation.ValueAnimator;

/**
 * 점 하나의 그리기 상태 (반지름, 투명도, 선 끝 위치)
 */
final class CellState {
    float radius;
    float alpha = 1f;
    float lineEndX = Float.MIN_VALUE;
    float lineEndY = Float.MIN_VALUE;
    ValueAnimator lineAnimator;
}
