/*
 * Draws a two-axis brewing chart: a blue flow line on the left scale (0 to 24, or 0 to 0.8 in
 * ounce mode) and a cyan weight line with a translucent fill on the right scale, over an
 * elapsed-time axis. Callers push whole series through setLeftList and setRightList, which space
 * the points mPartWidth apart; the left call also scrolls so the newest point sits at the right
 * edge. Drags and flings drive a Scroller, and computeScroll copies its position into move, the
 * offset onDraw adds to every point, but only once more than 60 left points exist. Series pushed
 * while a finger is dragging are dropped.
 */
package com.solretro.ailink.modulecoffeescale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import androidx.core.view.GestureDetectorCompat;

import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;

import java.util.ArrayList;
import java.util.List;

public class GocofeWeighLineView extends View {
    private int width;
    private int height;
    private Path mLPath;
    private Path mRPath;
    private String mLStr = "g/s";
    private String mRStr = "g";
    /**
     * Height is split into this many equal bands: one band is the margin on each side of the plot
     * and the other eight are label steps, so each axis shows nine labels.
     */
    private int mYLine = 10;
    private List<CoffeeBrewLineBean> mLeftList = new ArrayList<>();
    private List<CoffeeBrewLineBean> mRightList = new ArrayList<>();
    /**
     * Values above this are drawn at the top edge; setWeightUnit switches it between 24 and 0.8 to
     * match the fixed left labels.
     */
    private float mLMaxValue = 24;
    /**
     * setRMaxValue keeps this a multiple of 8 so each of the eight right-axis steps is a whole
     * number.
     */
    private float mRMaxValue = 320;
    private Paint mLPaint;
    private Paint mRPaint;
    private float mDownX = -1;
    private float mDownY = -1;
    private float mUpX = -1;
    private float mUpY = -1;
    private boolean mNeedDrawShader = false;
    private int weightUnit = CoffeeConfig.UNIT_G;

    /**
     * Rounds the corners where consecutive points meet, with a 20 px radius; both paints share it.
     */
    private CornerPathEffect cornerPathEffect = new CornerPathEffect(20);
    private Shader mShader;

    public GocofeWeighLineView(Context context) {
        this(context, null);
    }

    public GocofeWeighLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GocofeWeighLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLPaint = new Paint();
        mLPaint.setAntiAlias(true);
        mLPaint.setPathEffect(cornerPathEffect);
        mLPath = new Path();

        mRPaint = new Paint();
        mRPaint.setAntiAlias(true);
        mRPaint.setPathEffect(cornerPathEffect);
        mRPath = new Path();
        mShaderPaint = new Paint();
        mShaderPaint.setAntiAlias(true);
        gestureDetector = new GestureDetectorCompat(context, new SimpleGestureListener());
        mScroller = new Scroller(getContext());
        // move is never allowed above this, so the first point cannot be dragged right of the
        // plot's left edge.
        startMarginX = 0;
    }

    /**
     * 是否可以点击
     */
    private boolean isClick;
    /**
     * Horizontal spacing between consecutive samples, so 60 samples span the plot; it stays zero
     * until onSizeChanged runs, so lists set earlier all get x of zero.
     */
    private float mPartWidth;
    private float mValidWidth;
    private Paint mShaderPaint;


    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;

        // Example: w=1000, h=500 gives mYWeight=50, plot rect (50,50,950,450), mValidWidth=900 and
        // mPartWidth=15.
        mYWeight = h * 1.0f / mYLine;
        int leftPadding = (int) mYWeight;
        int rightPadding = w - (int) mYWeight;
        int topPadding = (int) mYWeight;
        int bottomPadding = h - (int) mYWeight;
        mValidWidth = rightPadding - leftPadding;
        mPartWidth = mValidWidth / 60f;//初始暂定为1分钟
        mRect = new Rect(leftPadding, topPadding, rightPadding, bottomPadding);
        // Both gradient stops are the same colour, so the weight fill is a flat translucent cyan.
        mShader = new LinearGradient(0, -mRect.height(), 0, bottomPadding, mColorCyanAlph, mColorCyanAlph, Shader.TileMode.CLAMP);
    }

    private float mYWeight;
    private Rect mRect;
    private int mColorLine = Color.parseColor("#7c7c7c");
    private int mColorBlue = Color.parseColor("#21A1EA");
    private int mColorCyan = Color.parseColor("#4fd8c3");
    private int mColorCyanAlph = Color.parseColor("#804fd8c3");
    private int totalTime = 58;
    /**
     * Elapsed seconds, shown as the label at the right end of the time axis.
     */
    private int realTime = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLPaint.setStyle(Paint.Style.FILL);
        mLPaint.setColor(mColorLine);
        mLPaint.setStrokeWidth(1);
        canvas.drawLine(mRect.left, mRect.bottom, mRect.right, mRect.bottom, mLPaint);
        canvas.drawLine(mRect.left, mRect.bottom, mRect.left, mRect.bottom - mYWeight / 5f, mLPaint);
        canvas.drawLine(mRect.right, mRect.bottom, mRect.right, mRect.bottom - mYWeight / 5f, mLPaint);
        // Grid lines sit at y = i*mYWeight for i 1 to 8; the first one is the plot's top edge, and
        // the axis drawn above replaces the ninth.
        for (int i = 1; i < mYLine - 1; i++) {
            canvas.drawLine(mRect.left, i * mYWeight, mRect.right, i * mYWeight, mLPaint);
        }
        mLPaint.setTextAlign(Paint.Align.CENTER);
        mLPaint.setTextSize(30);
        for (int i = 0; i < mYLine - 1; i++) {
            // Adding a quarter of the text height to the baseline roughly centres each label on
            // its grid line.
            float textY = mRect.bottom - (i) * mYWeight;

            if (weightUnit==CoffeeConfig.UNIT_OZ) {
                // Gives 0.0 at i=0 and steps by 0.1 up to 0.8 at i=8; rounding to one decimal
                // hides float error in the subtraction.
                canvas.drawText(String.valueOf(Math.round((0.8f - (mYLine - 2 - i) * 0.1f) * 10) / 10f), mYWeight / 2, textY + (mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics().ascent) / 4, mLPaint);
            }else {
                canvas.drawText(String.valueOf(i * 3), mYWeight / 2, textY + (mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics().ascent) / 4, mLPaint);
            }
        }
        canvas.drawText("00:00", mRect.left, mRect.bottom + mYWeight / 2, mLPaint);
        // Example: realTime 125 gives 2 and 5, drawn as "02:05".
        int minXUp = realTime / 60;
        int secXUp = realTime % 60;
        String strMin;
        String strSec;
        if (minXUp < 10) {
            strMin = "0" + minXUp;
        } else {
            strMin = String.valueOf(minXUp);
        }
        if (secXUp < 10) {
            strSec = "0" + secXUp;
        } else {
            strSec = String.valueOf(secXUp);
        }
        canvas.drawText(strMin + ":" + strSec, mRect.right, mRect.bottom + mYWeight / 2, mLPaint);

        mRPaint.setStyle(Paint.Style.FILL);
        mRPaint.setColor(mColorLine);
        mRPaint.setStrokeWidth(1);
        mRPaint.setTextAlign(Paint.Align.CENTER);
        mRPaint.setTextSize(30);
        for (int i = 0; i < mYLine - 1; i++) {
            float textY = mRect.bottom - (i) * mYWeight;
            // Example: mRMaxValue 256 gives labels 0, 32, 64 up to 256.
            canvas.drawText(String.valueOf((int) (mRMaxValue / 8 * i)), mRect.right + mYWeight / 2, textY + (mRPaint.getFontMetrics().bottom - mRPaint.getFontMetrics().ascent) / 4, mRPaint);
        }
        mRPaint.setColor(Color.parseColor("#ffffff"));
        // A baseline one text-height down places the unit name inside the top margin above the
        // right labels.
        canvas.drawText(mRStr, mRect.right + mYWeight / 2, mRPaint.getFontMetrics().bottom - mRPaint.getFontMetrics().ascent, mRPaint);

        // The layer is bounded to the plot rect, so points scrolled outside it are clipped.
        canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mRPaint);
        mRPath.reset();
        mRPaint.setColor(mColorCyan);
        mRPaint.setStyle(Paint.Style.STROKE);
        mRPaint.setStrokeWidth(4);
        mRPath.moveTo(mRect.left, mRect.bottom);
        if (mRightList != null && mRightList.size() > 0) {
            for (int i = 0; i < mRightList.size(); i++) {
                CoffeeBrewLineBean bean = mRightList.get(i);
                float px = mRect.left + bean.getX() + move;
                // Example: max 320, value 160, top 50, height 400 gives py = 50 + 0.5*400 = 250.
                float py = mRect.top + (1 - (bean.getValue() > mRMaxValue ? mRMaxValue : bean.getValue()) / mRMaxValue) * (mRect.bottom - mRect.top);
                mRPath.lineTo(px, py);
            }
            canvas.drawPath(mRPath, mRPaint);
        }
        canvas.restore();
        //需要渐变的话背景
        if (mRightList != null && mRightList.size() > 0) {
            canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mRPaint);
            // Reuses the stroked points and closes the shape down to the bottom axis and back to
            // the start so it can be filled under the line.
            mRPath.lineTo(mRect.left + mRightList.get(mRightList.size() - 1).getX() - mRightList.get(0).getX() + move, mRect.bottom);
            mRPath.lineTo(mRect.left, mRect.bottom);
            mRPaint.setStyle(Paint.Style.FILL);
            mRPaint.setShader(mShader);
            canvas.drawPath(mRPath, mRPaint);
            // Cleared so the text and axis drawn next frame are not shaded.
            mRPaint.setShader(null);
            canvas.restore();
        }

        mLPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(mLStr, mYWeight / 2, mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics().ascent, mLPaint);

        // The flow line is drawn last so it sits above the weight fill.
        canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mLPaint);
        mLPath.reset();
        mLPaint.setColor(mColorBlue);
        mLPaint.setStyle(Paint.Style.STROKE);
        mLPaint.setStrokeWidth(4);
        mLPath.moveTo(mRect.left, mRect.bottom);
        if (mLeftList != null && mLeftList.size() > 0) {
            for (int i = 0; i < mLeftList.size(); i++) {
                CoffeeBrewLineBean bean = mLeftList.get(i);
                float px = mRect.left + bean.getX() + move;
                float py = mRect.top + (1 - (bean.getValue() > mLMaxValue ? mLMaxValue : bean.getValue()) / mLMaxValue) * (mRect.bottom - mRect.top);
                mLPath.lineTo(px, py);

            }
            canvas.drawPath(mLPath, mLPaint);
        }
        canvas.restore();
    }

    public void setLeftList(List<CoffeeBrewLineBean> list) {
        // Updates that arrive mid-drag are dropped, not queued.
        if (isSlide)return;
        mLeftList.clear();
        dataLength = list.size();
        mLeftList.addAll(list);
        for (int i = 0; i < mLeftList.size(); i++) {
            // addAll shares the caller's bean objects, so their x is overwritten here.
            mLeftList.get(i).setX(mPartWidth * i);
        }
        // Example: 80 points at spacing 15 give last x 1185 and min move 285; scrolling to -285
        // puts the last point at the plot's right edge.
        smoothScrollTo(-getMinMove(), 0);
    }

    public void setRightList(List<CoffeeBrewLineBean> list) {
        // This list neither scrolls nor changes dataLength; it reuses the move set by the left
        // series.
        if (isSlide)return;

        mRightList.clear();
        mRightList.addAll(list);
        for (int i = 0; i < mRightList.size(); i++) {
            mRightList.get(i).setX(mPartWidth * i);
        }
    }

    public void setLStr(String lStr) {
        mLStr = lStr;
    }

    public void setRStr(String rStr) {
        mRStr = rStr;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
        mLStr = CoffeeUtil.getWeightUnitStr(weightUnit) + "/s";
        mRStr = CoffeeUtil.getWeightUnitStr(weightUnit);
        if (weightUnit == CoffeeConfig.UNIT_OZ) {
            mLMaxValue=0.8f;
        } else {
            mLMaxValue = 24;
        }
        invalidate();
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * The value is taken in grams and converted when ounce mode is on, so setWeightUnit must be
     * called first. It is then rounded up to a multiple of 8: 250 becomes 256, and a converted
     * 10.5 becomes 16.
     */
    public void setRMaxValue(int value) {
        float result=value;
        if (weightUnit==CoffeeConfig.UNIT_OZ){
           result= CoffeeUtil.getWeightValue(value,CoffeeConfig.UNIT_G,CoffeeConfig.UNIT_OZ);
        }
         float over=result%8;
         if (over!=0){
             result+=8-over;
         }
        mRMaxValue=result;

        invalidate();
    }
public void setRealTime(int time){
        this.realTime=time;
        invalidate();
}
    public void clearData() {
        if (mLeftList != null) mLeftList.clear();
        if (mRightList != null) mRightList.clear();
        // A new series starts unscrolled, and no running scroll may set move again.
        move = 0;
        // With dataLength zero, computeScroll leaves move alone until more than 60 points arrive
        // again.
        dataLength = 0;
        postInvalidate();
    }
    public void refresh(){
        invalidate();
    }
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }


    private class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int minX = getMinMove();
            // The fling starts at the current offset and is limited to the range computeScroll
            // also clamps to.
            mScroller.fling(move, 0, (int) (velocityX), (int) velocityY, -minX, startMarginX, 0, 0);
            return true;
        }
    }


    private GestureDetectorCompat gestureDetector;
    private int mLastX;
    private int downPosition;
    private boolean isSlide;
    private Scroller mScroller;
    private int startMarginX;
    private int dataLength;
    private int maxOverMove = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed first so fling detection sees every event, including the ones returned early below.
        gestureDetector.onTouchEvent(event);
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running scroll or fling where it is.
                mScroller.abortAnimation();
                mLastX = x;
                downPosition = x;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Set on every move so setLeftList and setRightList ignore data until the finger
                // lifts.
                isSlide = true;
                if (isClick) getParent().requestDisallowInterceptTouchEvent(true);
                // Drags under 30 px from the touch-down point do not scroll, leaving them for tap
                // handling on lift.
                if (Math.abs(downPosition - event.getX()) > 30 && isSlide) {
                    smoothScrollBy(x - mLastX, 0);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSlide = false;
                // A lift within 30 px of the touch-down point counts as a tap.
                if (Math.abs(downPosition - x) < 30) {
                    if (isClick) {
                        int y = (int) (event.getY());
                        whoClick(x, y);
                    }
                }
                break;
        }
        // Stored after every event so each move scrolls by the distance since the previous event.
        mLastX = x;
        return true;
    }

    private CoffeeBrewLineBean clickBean;

    /**
     * Picks the first left point whose shifted x is within 50 px of the tap and whose stored y is
     * within 100 px, stores it in clickBean and redraws; taps matching nothing change nothing.
     */
    private void whoClick(int x, int y) {
        if (mLeftList == null || mLeftList.size() <= 0) return;
        for (int i = 0; i < mLeftList.size(); i++) {
            CoffeeBrewLineBean lineData = mLeftList.get(i);
            if ((x > (lineData.getX() + move - 50)) && (x < (lineData.getX() + move + 50))) {
                if ((y > (lineData.getY() - 100)) && (y < (lineData.getY() + 100))) {
                    clickBean = lineData;
                    invalidate();
                    return;
                }
            }
        }


    }

    private void smoothScrollBy(int dx, int dy) {
        // Starting from the scroller's final position makes quick successive drags add onto the
        // pending target instead of restarting from the current animated position.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
        invalidate();
    }

    public void smoothScrollTo(int fx, int fy) {
        int dx = fx - mScroller.getFinalX();
        int dy = fy - mScroller.getFinalY();
        smoothScrollBy(dx, dy);
    }

    private int move;

    @Override
    public void computeScroll() {

        // Runs on each draw while the scroller animates; move only follows it when there are more
        // than 60 points, which overflow one screen at mPartWidth spacing, and is clamped to
        // between -getMinMove() and startMarginX.
        if (mScroller.computeScrollOffset()) {
            if (dataLength>60) {
                move = mScroller.getCurrX();
                move = Math.min(move, startMarginX);
                move = Math.max(move, -getMinMove());
            }
            postInvalidate();
        }
    }

    /**
     * Gives how far left the chart may scroll so the last left point reaches the plot's right
     * edge; with no points it returns Integer.MIN_VALUE.
     */
    private int getMinMove() {
        int minMove = Integer.MIN_VALUE;
        if (mLeftList != null && mLeftList.size() > 0) {
            minMove = (int) (mLeftList.get(mLeftList.size() - 1).getX() - mValidWidth + maxOverMove);
        }
        return minMove;
    }
}
