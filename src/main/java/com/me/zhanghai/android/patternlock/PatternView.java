/*
 * Lays out a 3x3 grid of dots inside the view's padding and turns touch gestures into an ordered
 * list of cells. onTouchEvent routes down, move, up and cancel to handlers, and each sampled point
 * goes through detectAndAddHit. That method maps the point to a cell with getRowHit and
 * getColumnHit, fills in a skipped middle cell, and appends through addCellToPattern. pattern,
 * drawnCells and cellStates are shared state: drawnCells keeps any cell from being used twice, and
 * each CellState carries the radius and line end that the animators write and onDraw reads.
 * onSizeChanged must run before hits or centers are computed, since both depend on cellWidth and
 * cellHeight.
 */
package com.me.zhanghai.android.patternlock;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 패턴 입력 뷰 (PatternLock 라이브러리(Apache-2.0)의 구조를 따른다).
 * 손가락이 지나간 점을 addCellToPattern 으로 넘기고 (건너뛴 가운데 점은 채워 넣는다),
 * 손을 떼면 handleActionUp 으로 입력을 끝낸다.
 */
public class PatternView extends View {

    /** 행 수 */
    int rowCount = 3;
    /** 열 수 */
    int columnCount = 3;
    /** 패턴에 들어간 점 */
    boolean[][] drawnCells;
    /** 칸 너비 */
    float cellWidth;
    /** 칸 높이 */
    float cellHeight;
    /** 칸 안에서 터치로 인정하는 비율 */
    float hitFactor = 0.6f;
    /** 입력 중 여부 */
    boolean patternInProgress;
    AudioManager audioManager;
    /** 활성 점 크기 */
    int activatedDotSize;
    /** 보통 점 크기 */
    int dotSize;
    /**
     * Package-visible because ShrinkDotRunnable uses it for the shrink half of the dot animation.
     */
    Interpolator fastOutSlowIn;

    /** 보통 점 색 */
    protected int regularColor = Color.LTGRAY;
    /** 선택된 점 색 */
    protected int selectedColor = Color.DKGRAY;
    /** 선 색 */
    protected int pathColor = Color.DKGRAY;

    /**
     * One CellState per cell, indexed like drawnCells; the animators write into these objects and
     * onDraw reads them every frame.
     */
    private final CellState[][] cellStates;
    /**
     * Cells in the order they were added, including filled-in middle cells; onDraw joins them in
     * this order.
     */
    private final List<PatternCell> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path linePath = new Path();
    private final Interpolator linearOutSlowIn;
    private final PatternAccessibilityHelper helper;
    /**
     * When true, no activation animation starts, no path is drawn, and drawn cells keep
     * regularColor.
     */
    private boolean inStealthMode;
    /**
     * Last touch position; -1 means no touch has been seen yet, and both
     * startCellActivatedAnimation and onDraw skip it while it is negative.
     */
    private float inProgressX = -1;
    private float inProgressY = -1;

    /**
     * Sizes are given in dp and converted to pixels: at density 2.0, dotSize is 24 px and
     * activatedDotSize is 56 px, so every cell starts at radius 12 px.
     */
    public PatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        float density = getResources().getDisplayMetrics().density;
        dotSize = (int) (12 * density);
        activatedDotSize = (int) (28 * density);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStyle(Paint.Style.FILL);

        // The arrays are sized from rowCount and columnCount once, here; changing those fields
        // later would not resize them.
        drawnCells = new boolean[rowCount][columnCount];
        cellStates = new CellState[rowCount][columnCount];
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                cellStates[row][column] = new CellState();
                cellStates[row][column].radius = dotSize / 2f;
            }
        }

        fastOutSlowIn = AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in);
        linearOutSlowIn = AnimationUtils.loadInterpolator(context, android.R.interpolator.linear_out_slow_in);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // The helper gets this view for both of its arguments, and becomes the accessibility
        // delegate that exposes the cells.
        helper = new PatternAccessibilityHelper(this, this);
        ViewCompat.setAccessibilityDelegate(this, helper);
        setClickable(true);
    }

    /**
     * invalidate makes the path and the selected colors vanish or return on the next frame.
     */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Cell size is the content size divided by the count: a width of 330 with 15 px padding on
        // each side gives a cellWidth of 100.
        cellWidth = (width - getPaddingLeft() - getPaddingRight()) / (float) columnCount;
        cellHeight = (height - getPaddingTop() - getPaddingBottom()) / (float) rowCount;
    }

    @Override
    protected boolean dispatchHoverEvent(MotionEvent event) {
        // Both the view and the accessibility helper see every hover event; the result is true if
        // either one handled it.
        boolean handled = super.dispatchHoverEvent(event);
        handled |= helper.dispatchHoverEvent(event);
        return handled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false and takes no part in the gesture; the four handled actions
        // return true so the rest of the stream keeps arriving.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                handleActionMove(event);
                return true;
            case MotionEvent.ACTION_UP:
                handleActionUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // Cancel clears the pattern only when one is in progress, so a cancel after
                // lifting leaves the finished pattern drawn.
                if (patternInProgress) {
                    setPatternInProgress(false);
                    resetPattern();
                }
                return true;
            default:
                return false;
        }
    }

    private void handleActionDown(MotionEvent event) {
        // Every gesture starts from an empty pattern, so the hit below can never trigger a
        // fill-in.
        resetPattern();
        float touchX = event.getX();
        float touchY = event.getY();
        PatternCell hitCell = detectAndAddHit(touchX, touchY);
        if (hitCell != null) {
            setPatternInProgress(true);
        } else if (patternInProgress) {
            setPatternInProgress(false);
        }
        // Stored even when the touch missed every cell, so a later line animation starts from
        // where the finger is.
        inProgressX = touchX;
        inProgressY = touchY;
        invalidate();
    }

    private void handleActionMove(MotionEvent event) {
        int historySize = event.getHistorySize();
        // Walks each batched historical sample and then the current point, in order, so a fast
        // swipe that crosses several cells between frames still adds each of them.
        for (int i = 0; i < historySize + 1; i++) {
            float touchX = i < historySize ? event.getHistoricalX(i) : event.getX();
            float touchY = i < historySize ? event.getHistoricalY(i) : event.getY();
            PatternCell hitCell = detectAndAddHit(touchX, touchY);
            // A size of 1 right after a hit means this is the first cell of a gesture whose down
            // missed the grid; only that case switches progress on here.
            if (hitCell != null && pattern.size() == 1) {
                setPatternInProgress(true);
            }
        }
        inProgressX = event.getX();
        inProgressY = event.getY();
        invalidate();
    }

    /**
     * 손을 떼면 입력을 끝낸다.
     */
    protected void handleActionUp() {
        // An empty pattern is left untouched; otherwise pending line animations are cancelled so
        // every segment ends at its cell center, and the pattern itself is kept.
        if (!pattern.isEmpty()) {
            setPatternInProgress(false);
            cancelLineAnimations();
            invalidate();
        }
    }

    /**
     * 새 점을 패턴에 넣는다.
     */
    protected void addCellToPattern(PatternCell newCell) {
        // No duplicate check is made here; callers pass only cells that checkForNewHit or the
        // fill-in test found undrawn.
        drawnCells[newCell.getRow()][newCell.getColumn()] = true;
        pattern.add(newCell);
        if (!inStealthMode) {
            startCellActivatedAnimation(newCell);
        }
        // Refreshes the accessibility tree so the new cell is reported as selected.
        helper.invalidateRoot();
    }

    /**
     * Returns the newly hit cell, or null when the point hit nothing new.
     */
    private PatternCell detectAndAddHit(float touchX, float touchY) {
        PatternCell cell = checkForNewHit(touchX, touchY);
        if (cell == null) {
            return null;
        }
        // 건너뛴 가운데 점을 채운다
        if (!pattern.isEmpty()) {
            PatternCell lastCell = pattern.get(pattern.size() - 1);
            int dRow = cell.getRow() - lastCell.getRow();
            int dColumn = cell.getColumn() - lastCell.getColumn();
            int fillInRow = lastCell.getRow();
            int fillInColumn = lastCell.getColumn();
            // Example: from (0,0) to (2,2), dRow and dColumn are both 2, so the fill-in becomes
            // (1,1); from (0,0) to (0,2) only the column moves, giving (0,1); from (0,0) to (2,1)
            // neither test passes.
            if (Math.abs(dRow) == 2 && Math.abs(dColumn) != 1) {
                fillInRow = lastCell.getRow() + (dRow > 0 ? 1 : -1);
            }
            if (Math.abs(dColumn) == 2 && Math.abs(dRow) != 1) {
                fillInColumn = lastCell.getColumn() + (dColumn > 0 ? 1 : -1);
            }
            // When nothing was skipped the fill-in is still the last cell, which is already drawn,
            // so this check adds nothing; the middle cell is added before the new one to keep the
            // order.
            if (!drawnCells[fillInRow][fillInColumn]) {
                addCellToPattern(PatternCell.of(fillInRow, fillInColumn));
            }
        }
        addCellToPattern(cell);
        return cell;
    }

    private PatternCell checkForNewHit(float touchX, float touchY) {
        // Returns null when the point misses the hit band on either axis or lands on a cell
        // already drawn.
        int rowHit = getRowHit(touchY);
        if (rowHit < 0) {
            return null;
        }
        int columnHit = getColumnHit(touchX);
        if (columnHit < 0) {
            return null;
        }
        if (drawnCells[rowHit][columnHit]) {
            return null;
        }
        return PatternCell.of(rowHit, columnHit);
    }

    int getRowHit(float touchY) {
        // The hit band is hitFactor of the cell, centered in it: with cellHeight 100 and
        // paddingTop 0, hitSize is 60 and offset 20, so row 1 spans 120 to 180 inclusive, and a
        // touch at 110 returns -1.
        float hitSize = cellHeight * hitFactor;
        float offset = getPaddingTop() + (cellHeight - hitSize) / 2f;
        for (int row = 0; row < rowCount; row++) {
            float hitTop = offset + cellHeight * row;
            if (touchY >= hitTop && touchY <= hitTop + hitSize) {
                return row;
            }
        }
        return -1;
    }

    int getColumnHit(float touchX) {
        // Same band rule as getRowHit, applied to widths and the left padding.
        float hitSize = cellWidth * hitFactor;
        float offset = getPaddingLeft() + (cellWidth - hitSize) / 2f;
        for (int column = 0; column < columnCount; column++) {
            float hitLeft = offset + cellWidth * column;
            if (touchX >= hitLeft && touchX <= hitLeft + hitSize) {
                return column;
            }
        }
        return -1;
    }

    float getCenterXForColumn(int column) {
        // Example: paddingLeft 15 and cellWidth 100 put column 2's center at 15 + 200 + 50 = 265.
        return getPaddingLeft() + column * cellWidth + cellWidth / 2f;
    }

    float getCenterYForRow(int row) {
        return getPaddingTop() + row * cellHeight + cellHeight / 2f;
    }

    private void setPatternInProgress(boolean progress) {
        patternInProgress = progress;
        // The accessibility tree is refreshed on every change, since the progress state is part of
        // what it reports.
        helper.invalidateRoot();
    }

    private void resetPattern() {
        // Clears the order list and the drawn marks, puts every dot back to its resting radius,
        // and drops any line-end override.
        pattern.clear();
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                drawnCells[row][column] = false;
                cellStates[row][column].radius = dotSize / 2f;
            }
        }
        cancelLineAnimations();
        invalidate();
    }

    private void cancelLineAnimations() {
        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                CellState state = cellStates[row][column];
                if (state.lineAnimator != null) {
                    state.lineAnimator.cancel();
                    state.lineAnimator = null;
                }
                // Float.MIN_VALUE marks "no animated end"; onDraw then draws the segment to the
                // cell center.
                state.lineEndX = Float.MIN_VALUE;
                state.lineEndY = Float.MIN_VALUE;
            }
        }
    }

    private void startCellActivatedAnimation(PatternCell cell) {
        CellState state = cellStates[cell.getRow()][cell.getColumn()];
        // The dot grows from dotSize/2 to activatedDotSize/2 in 96 ms, and ShrinkDotRunnable
        // shrinks it back once that ends.
        startRadiusAnimation(dotSize / 2f, activatedDotSize / 2f, 96L, linearOutSlowIn, state, new ShrinkDotRunnable(this, state));
        // The segment end slides from the finger to the cell center, but only once a touch
        // position has been recorded.
        if (inProgressX >= 0 && inProgressY >= 0) {
            startLineEndAnimation(state, inProgressX, inProgressY,
                    getCenterXForColumn(cell.getColumn()), getCenterYForRow(cell.getRow()));
        }
    }

    private void startLineEndAnimation(final CellState state, final float startX, final float startY,
                                       final float targetX, final float targetY) {
        // Linear blend from start to target as t runs from 0 to 1, shaped by fastOutSlowIn over
        // 100 ms: at t = 0.5, a start of 40 and a target of 100 give 70.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                state.lineEndX = (1 - t) * startX + t * targetX;
                state.lineEndY = (1 - t) * startY + t * targetY;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the reference is cleared; lineEndX and lineEndY keep the target, which is
                // the cell center, so the finished segment still ends there.
                state.lineAnimator = null;
            }
        });
        animator.setInterpolator(fastOutSlowIn);
        animator.setDuration(100L);
        animator.start();
        // Stored so that cancelLineAnimations can stop it early.
        state.lineAnimator = animator;
    }

    /**
     * Package-visible so ShrinkDotRunnable can chain the shrink; a null endRunnable means nothing
     * follows the animation.
     */
    void startRadiusAnimation(float start, float end, long duration, Interpolator interpolator,
                              final CellState state, final Runnable endRunnable) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                state.radius = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        if (endRunnable != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    endRunnable.run();
                }
            });
        }
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pattern.size();
        // The path is drawn before the dots so the dots sit on top of the line.
        if (!inStealthMode && count > 0) {
            linePaint.setColor(pathColor);
            // rewind reuses one Path object every frame instead of allocating a new one.
            linePath.rewind();
            for (int i = 0; i < count; i++) {
                PatternCell cell = pattern.get(i);
                CellState state = cellStates[cell.getRow()][cell.getColumn()];
                float centerX = getCenterXForColumn(cell.getColumn());
                float centerY = getCenterYForRow(cell.getRow());
                if (i == 0) {
                    linePath.moveTo(centerX, centerY);
                } else if (state.lineEndX != Float.MIN_VALUE && state.lineEndY != Float.MIN_VALUE) {
                    linePath.lineTo(state.lineEndX, state.lineEndY);
                } else {
                    linePath.lineTo(centerX, centerY);
                }
            }
            // The trailing segment to the finger is drawn only while input is in progress.
            if (patternInProgress && inProgressX >= 0 && inProgressY >= 0) {
                linePath.lineTo(inProgressX, inProgressY);
            }
            canvas.drawPath(linePath, linePaint);
        }

        for (int row = 0; row < rowCount; row++) {
            for (int column = 0; column < columnCount; column++) {
                CellState state = cellStates[row][column];
                // The color is set before the alpha, because setColor also replaces the paint's
                // alpha.
                dotPaint.setColor(drawnCells[row][column] && !inStealthMode ? selectedColor : regularColor);
                // The state's alpha is scaled to the 0 to 255 range that Paint takes: an alpha of
                // 1 becomes 255.
                dotPaint.setAlpha((int) (state.alpha * 255));
                canvas.drawCircle(getCenterXForColumn(column), getCenterYForRow(row), state.radius, dotPaint);
            }
        }
    }
}
