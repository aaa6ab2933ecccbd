/*
 * A segmented control drawn in a single view: a pill background split into equal segments, one per
 * entry of mUnits. The selection is stored as an index into mUnits, and setters that take a unit
 * code convert it with indexOf, where -1 means nothing is selected. Taps, setSelectValue,
 * setSelectValueOnly and setUnits all update the index. Only a tap that changes it, or
 * setSelectValue, reports to the listener, passing both the index and the unit code.
 */
package com.solretro.ailink.modulecoffeescale.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented unit switch: one segment per (unit code, label) pair, the selected one filled with the
 * select colour. A tap selects the segment under the finger and notifies the listener.
 */
public class UnitSwitchView extends View {
    /**
     * first is the unit code passed to the listener and second is the drawn label; list order is
     * the segment order from left to right.
     */
    private final List<Pair<Integer, String>> mUnits = new ArrayList<>();
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    // defaults suit the app's dark rows
    private int mColorBg = 0xFF3C3835;
    private int mColorBgSelect = 0xFF00B5C8;
    private int mColorText = 0xFFBDBDBD;
    /** Minimum width of one segment, in dp. */
    private int mItemWidth = 30;
    private int mSelectIndex = -1;
    private OnSwitchListener mOnSwitchListener;

    public interface OnSwitchListener {
        void onSwitch(int index, int unitValue);
    }

    public UnitSwitchView(Context context) {
        this(context, null);
    }

    public UnitSwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
    }

    public void setColorBgSelect(int color) {
        mColorBgSelect = color;
        invalidate();
    }

    /**
     * Replaces the segments. The selected unit is kept if it is still in the list.
     */
    public void setUnits(List<Pair<Integer, String>> units) {
        // The selection is remembered by unit code rather than by index, so it survives
        // reordering; MIN_VALUE stands for no previous selection.
        int selectKey = mSelectIndex >= 0 ? mUnits.get(mSelectIndex).first : Integer.MIN_VALUE;
        mUnits.clear();
        if (units != null) {
            mUnits.addAll(units);
        }
        mSelectIndex = indexOf(selectKey);
        // Layout is requested because the measured width depends on the labels and on how many
        // there are.
        requestLayout();
        invalidate();
    }

    /**
     * Minimum segment width in dp; callers follow with requestLayout().
     */
    public void setWidth(int width) {
        // Only stores the value; the width changes on the next measure.
        mItemWidth = width;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        mOnSwitchListener = listener;
    }

    /**
     * Selects the segment whose unit code is value and notifies the listener.
     */
    public void setSelectValue(int value) {
        mSelectIndex = indexOf(value);
        invalidate();
        // The listener is called even when the value was already selected, but not when the value
        // is missing from the list.
        notifySwitch();
    }

    /**
     * Selects the segment whose unit code is value without notifying.
     */
    public void setSelectValueOnly(int value) {
        mSelectIndex = indexOf(value);
        invalidate();
    }

    private int indexOf(int value) {
        for (int i = 0; i < mUnits.size(); i++) {
            if (mUnits.get(i).first == value) {
                return i;
            }
        }
        return -1;
    }

    private void notifySwitch() {
        if (mOnSwitchListener != null && mSelectIndex >= 0) {
            mOnSwitchListener.onSwitch(mSelectIndex, mUnits.get(mSelectIndex).first);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every segment gets the same width: the widest label plus 8dp of padding on each side,
        // but no less than mItemWidth dp. Example at density 2 with the 30dp minimum: the minimum
        // is 60px, a 30px label needs 62px, so three units ask for 186px.
        float pad = 8 * mDensity;
        float item = mItemWidth * mDensity;
        for (Pair<Integer, String> unit : mUnits) {
            item = Math.max(item, mTextPaint.measureText(unit.second) + 2 * pad);
        }
        int width = resolveSize((int) (item * mUnits.size()), widthMeasureSpec);
        // resolveSize keeps an exact size from the parent and caps the requested size at an
        // at-most limit.
        int height = resolveSize((int) (28 * mDensity), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mUnits.size();
        if (count == 0) {
            return;
        }
        // A radius of half the height gives round ends; the selected segment uses the same radius,
        // so it is drawn as a pill too.
        float radius = getHeight() / 2f;
        // Segments split the actual width rather than the measured item width, so drawing and
        // touch handling agree whatever size the parent gives.
        float segW = (float) getWidth() / count;
        mRect.set(0, 0, getWidth(), getHeight());
        mBgPaint.setColor(mColorBg);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        if (mSelectIndex >= 0) {
            mRect.set(segW * mSelectIndex, 0, segW * (mSelectIndex + 1), getHeight());
            mBgPaint.setColor(mColorBgSelect);
            canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Subtracting the mean of ascent and descent puts the text's visual middle on the centre
        // line.
        float baseY = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        for (int i = 0; i < count; i++) {
            mTextPaint.setColor(i == mSelectIndex ? Color.WHITE : mColorText);
            canvas.drawText(mUnits.get(i).second, segW * (i + 0.5f), baseY, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty view falls back to default handling, so it does not consume touches.
        if (mUnits.isEmpty() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Example: a width of 180 with three units gives 60px segments, so lifting at x=130
            // selects index 2. The clamp covers lifts outside the view, where x is negative or at
            // or past the width.
            int index = (int) (event.getX() / ((float) getWidth() / mUnits.size()));
            index = Math.max(0, Math.min(index, mUnits.size() - 1));
            performClick();
            if (index != mSelectIndex) {
                mSelectIndex = index;
                invalidate();
                notifySwitch();
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
