/*
 * Draws a wheel of labels whose position is a single float offset: the row at index i is centred
 * when the offset equals i times the row height. The row height is the view height divided by the
 * visible row count, or 40dp before layout. setList, moveTo and touch gestures all end by setting
 * mCurPos and realigning mOffset, and only moveTo and a changed touch selection call the scroll
 * listener. The init listener depends on mNeedInit, which setList raises and fireInit clears; it
 * is posted from setList or onLayout so it runs after layout, when the real row height is known.
 */
package com.solretro.ailink.modulecoffeescale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker over (key, label) pairs. The centred row is the selection; drag to scroll,
 * release to snap to the nearest row, or tap a row to centre it.
 * After each setList the init listener fires once the view has been laid out, so callers can move
 * to their starting value there.
 */
public class TextScrollView extends View {
    /**
     * Owned copy of the caller's pairs: first is the key used by moveTo(int), second is the drawn
     * label.
     */
    private final List<Pair<Integer, String>> mList = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Visible row count, default 5; it sets both the wanted height and the row height.
     */
    private int mLine = 5;
    /**
     * Index of the centred row; setList and every touch path clamp it to the list bounds.
     */
    private int mCurPos;
    /** Scroll offset in px: row i is centred when mOffset == i * item height. */
    private float mOffset;
    // defaults suit the app's dark dialogs
    private int mCenterColor = Color.WHITE;
    /**
     * Colour of rows other than the centred one.
     */
    private int mTextColor = 0xFF8A8A8A;
    /**
     * Raised by setList and cleared by fireInit, so the init listener runs once per setList even
     * if layout repeats.
     */
    private boolean mNeedInit;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private final int mTouchSlop;
    private final float mDensity;
    private OnInitListener mOnInitListener;
    private OnScrollListener mOnScrollListener;

    public interface OnInitListener {
        void onInit();
    }

    public interface OnScrollListener {
        void onScroll(int position, String item);
    }

    public TextScrollView(Context context) {
        this(context, null);
    }

    public TextScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Density turns the 40dp default row height and the 1dp divider into px.
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFF555555);
        mLinePaint.setStrokeWidth(mDensity);
    }

    /**
     * Number of visible rows; odd counts keep the selection in the middle.
     */
    public void setLine(int line) {
        // The minimum of 1 keeps the row height from dividing by zero. requestLayout is needed
        // because the wanted height depends on this count.
        mLine = Math.max(1, line);
        requestLayout();
        invalidate();
    }

    public void setList(List<Pair<Integer, String>> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Keeps the current index when it is still valid, otherwise clamps it. Index 7 with a new
        // 5-item list becomes 4; an empty list gives min(7, -1) = -1, then max(0, -1) = 0.
        mCurPos = Math.max(0, Math.min(mCurPos, mList.size() - 1));
        mOffset = mCurPos * getItemHeight();
        mNeedInit = true;
        // If layout already happened, onLayout may not run again, so init is posted here;
        // otherwise onLayout posts it.
        if (isLaidOut()) {
            post(this::fireInit);
        }
        invalidate();
    }

    public void setOnInitListener(OnInitListener listener) {
        mOnInitListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setCenterColorFont(int color) {
        mCenterColor = color;
        invalidate();
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    /**
     * Centres the row whose key equals key; unknown keys are ignored.
     */
    public void moveTo(int key) {
        for (int i = 0; i < mList.size(); i++) {
            // The Integer key is unboxed for the comparison; with duplicate keys the first match
            // wins.
            if (mList.get(i).first == key) {
                setCurPosition(i);
                return;
            }
        }
    }

    /**
     * Centres the row whose label equals label; unknown labels are ignored.
     */
    public void moveTo(String label) {
        for (int i = 0; i < mList.size(); i++) {
            // With duplicate labels the first match wins.
            if (mList.get(i).second.equals(label)) {
                setCurPosition(i);
                return;
            }
        }
    }

    public void refresh() {
        invalidate();
    }

    /**
     * Key of the centred row, or -1 when the list is empty.
     */
    public int getCurValue() {
        return mList.isEmpty() ? -1 : mList.get(mCurPos).first;
    }

    /**
     * Label of the centred row, or "" when the list is empty.
     */
    public String getCurText() {
        return mList.isEmpty() ? "" : mList.get(mCurPos).second;
    }

    public int getListSize() {
        return mList.size();
    }

    private void fireInit() {
        if (!mNeedInit) {
            return;
        }
        mNeedInit = false;
        if (mOnInitListener != null) {
            mOnInitListener.onInit();
        }
    }

    private void setCurPosition(int pos) {
        // This path also fires the scroll listener, so moves made by code notify just like taps
        // and drags. The index must already be in range.
        mCurPos = pos;
        mOffset = pos * getItemHeight();
        invalidate();
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(pos, mList.get(pos).second);
        }
    }

    private float getItemHeight() {
        int h = getHeight();
        // Before layout the height is 0, so 40dp is used; at density 2 that is 80px.
        return h > 0 ? (float) h / mLine : 40 * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 40dp per row, so 5 rows at density 2 give 400px; resolveSize then applies the
        // parent's limit.
        int want = (int) (mLine * 40 * mDensity);
        int height = resolveSize(want, heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The row height may have changed with the new size, so the offset is rebuilt from the
        // index.
        mOffset = mCurPos * getItemHeight();
        if (mNeedInit) {
            // Posted so the listener runs after this layout pass, when getItemHeight already uses
            // the real height.
            post(this::fireInit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemH = getItemHeight();
        float centerY = getHeight() / 2f;
        float cx = getWidth() / 2f;

        // the two lines framing the selected row
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, mLinePaint);
        // The two lines sit half a row above and below the centre, framing the selected slot.
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, mLinePaint);

        for (int i = 0; i < mList.size(); i++) {
            float y = centerY + i * itemH - mOffset;
            // Rows more than one row height outside the view are skipped.
            if (y < -itemH || y > getHeight() + itemH) {
                continue;
            }
            // rows shrink and fade with distance from the centre
            float dist = Math.min(1f, Math.abs(y - centerY) / (itemH * (mLine / 2f + 0.5f)));
            // The centre colour applies only within half a row of the centre, so at most one row
            // gets it.
            boolean center = Math.abs(y - centerY) < itemH / 2;
            mTextPaint.setColor(center ? mCenterColor : mTextColor);
            mTextPaint.setAlpha((int) (255 * (1f - 0.6f * dist)));
            mTextPaint.setTextSize(itemH * (0.5f - 0.15f * dist));
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Shifting the baseline by half of ascent + descent centres the glyphs vertically on
            // y.
            canvas.drawText(mList.get(i).second, cx, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemH = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = event.getY();
                mDragging = false;
                // Claimed at once so a scrolling parent cannot take the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // An upward finger move makes the delta negative and raises the offset,
                    // showing later rows. The offset is clamped between the first and last row.
                    mOffset -= event.getY() - mLastY;
                    mOffset = Math.max(0, Math.min(mOffset, (mList.size() - 1) * itemH));
                    invalidate();
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pos;
                if (mDragging) {
                    // Snaps to the nearest row: with a row height of 80, offset 250 gives 3.125,
                    // which rounds to 3.
                    pos = Math.round(mOffset / itemH);
                } else if (event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    // A cancel without a drag keeps the current selection.
                    pos = mCurPos;
                } else {
                    // a tap centres the tapped row
                    pos = mCurPos + Math.round((event.getY() - getHeight() / 2f) / itemH);
                    performClick();
                }
                pos = Math.max(0, Math.min(pos, mList.size() - 1));
                mDragging = false;
                // Only a changed index notifies the listener; otherwise the offset just snaps back
                // onto the current row.
                if (pos != mCurPos) {
                    setCurPosition(pos);
                } else {
                    mOffset = pos * itemH;
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Called on a tap, so click listeners and accessibility click events run.
        return super.performClick();
    }
}
