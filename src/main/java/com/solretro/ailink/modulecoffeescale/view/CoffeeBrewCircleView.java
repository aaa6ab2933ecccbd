/*
 * Draws the ring sized to the shorter side of the view and centred in it, with the stroke width
 * and text sizes scaled from that side. The setters only store values and invalidate. onDraw
 * derives the sweep from mCur and mMax on every draw, so the two can be set in any order.
 */
package com.solretro.ailink.modulecoffeescale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solretro.ailink.modulecoffeescale.R;

/**
 * Brew progress ring: a gray full ring, a coloured arc from the top clockwise for cur/max, and
 * two centred texts (current above, target below). Empty texts are not drawn.
 */
public class CoffeeBrewCircleView extends View {
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mColorGray = 0xFF3C3835;
    private int mColorArc;
    private String mCurStr = "";
    private String mMaxStr = "";
    /**
     * Both start at 0, so no arc shows until setValue supplies a positive max.
     */
    private float mMax;
    private float mCur;
    private float mDensity;

    public CoffeeBrewCircleView(Context context) {
        this(context, null);
    }

    public CoffeeBrewCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mColorArc = ContextCompat.getColor(context, R.color.coffeeColorCyan);
        mRingPaint.setStyle(Paint.Style.STROKE);
        // Round caps give the progress arc rounded ends.
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.WHITE);
    }

    public void setColorGray(int color) {
        mColorGray = color;
        invalidate();
    }

    public void setCurStr(String curStr) {
        mCurStr = curStr == null ? "" : curStr;
        invalidate();
    }

    public void setMaxStr(String maxStr) {
        mMaxStr = maxStr == null ? "" : maxStr;
        invalidate();
    }

    /**
     * Progress is cur/max, kept within 0..1; a max of 0 or less shows no arc.
     */
    public void setValue(float max, float cur) {
        mMax = max;
        mCur = cur;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        // The stroke is a twentieth of the side, but never less than 2dp.
        float stroke = Math.max(2 * mDensity, size / 20f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Taking the stroke off the diameter keeps the whole ring inside the view: a side of 400
        // with a stroke of 20 gives a radius of 190, so the outer edge lands at 200.
        float r = (size - stroke) / 2f;
        mRect.set(cx - r, cy - r, cx + r, cy + r);
        mRingPaint.setStrokeWidth(stroke);

        // background ring
        mRingPaint.setColor(mColorGray);
        canvas.drawArc(mRect, 0, 360, false, mRingPaint);

        // progress arc from 12 o'clock
        float progress = mMax > 0 ? Math.max(0f, Math.min(1f, mCur / mMax)) : 0f;
        if (progress > 0) {
            mRingPaint.setColor(mColorArc);
            // Canvas angles start at 3 o'clock, so -90 starts the arc at 12, and a positive sweep
            // runs clockwise.
            canvas.drawArc(mRect, -90, 360 * progress, false, mRingPaint);
        }

        // centre texts
        if (!mCurStr.isEmpty()) {
            mTextPaint.setTextSize(size / 6f);
            // The current text's baseline is the centre, so the text sits above it; the target
            // text's baseline is a sixth of the side lower.
            canvas.drawText(mCurStr, cx, cy, mTextPaint);
        }
        if (!mMaxStr.isEmpty()) {
            mTextPaint.setTextSize(size / 10f);
            canvas.drawText(mMaxStr, cx, cy + size / 6f, mTextPaint);
        }
    }
}
