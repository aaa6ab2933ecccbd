/*
 * A horizontally scrollable chart with two series drawn over one grid. The left series is scaled
 * by mLMaxValue and drawn as a blue line. The right series is scaled by mRMaxValue and drawn as a
 * cyan line with a translucent fill beneath it. onSizeChanged derives the plot rectangle and point
 * spacing, and setLeftList/setRightList give each point its x from that spacing. onDraw shifts
 * every point by the shared offset `move`. Drags and flings drive a Scroller, and computeScroll
 * copies the Scroller's position into move, clamped between -getMinMove() and startMarginX.
 */
package com.solretro.ailink.modulecoffeescale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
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

public class GocofeBrewLineView extends View {
    private int height;
    private int width;
    private Paint mRPaint;
    private Paint mLPaint;
    private Paint mShaderPaint;
    private Path mRPath;
    private Path mLPath;

    private String mLStr = "g/s";
    private String mRStr = "g";

    private int mColorLine = Color.parseColor("#7c7c7c");

    private int mColorBlue = Color.parseColor("#21A1EA");
    private int mColorCyan = Color.parseColor("#4fd8c3");
    private int mColorCyanAlph = Color.parseColor("#804fd8c3");


    /**
     * Number of vertical units the height is split into; one unit is used as the margin on each
     * side, leaving 8 units of plot height, which is why scale labels step by a maximum divided by
     * 8.
     */
    private int mYLine = 10;

    private List<CoffeeBrewLineBean> mLeftList = new ArrayList<>();
    // g
    private List<CoffeeBrewLineBean> mRightList = new ArrayList<>();

    /**
     * Values above these maxima are clamped to the plot top in onDraw; setWeightUnit and
     * setRMaxValue replace them.
     */
    private float mLMaxValue = 24f; //左边最大值
    private float mRMaxValue = 320f; //右边最大值

    private Shader mShader;

    private float mYWeight;//y轴权重
    private float mValidWidth;//绘制区域宽度
    /**
     * Horizontal distance between consecutive points, mValidWidth / 60, so 60 steps span the plot
     * width; it stays zero until the view has been sized.
     */
    private float mPartWidth;
    private Rect mRect;
    private float mDownX = -1;
    private float mDownY = -1;
    private float mUpX = -1;
    private float mUpY = -1;
    private boolean mNeedDrawShader = false;

    private int totalTime = 58;
    private int realTime = 0;
    private int weightUnit = CoffeeConfig.UNIT_G;

    /**
     * Added to the scroll limit in getMinMove, letting content move this many extra pixels past
     * the last point.
     */
    private int maxOverMove = 0;

    private GestureDetectorCompat gestureDetector;
    /**
     * Upper clamp for move; at 0 the first point can never be dragged right of the plot's left
     * edge.
     */
    private int startMarginX;

    private Scroller mScroller;
    private CoffeeBrewLineBean clickBean;
    private int downPosition; // 用来记录用户按下的时候的落点X，用来判断是否为滑动

    /**
     * Size of the last left list; computeScroll applies Scroller positions only when this exceeds
     * 60 points.
     */
    private int dataLength;
    private boolean isClick;
    private boolean isSlide;
    private int mLastX;

    /**
     * Pixel offset added to every point's x when drawing and hit-testing; it is zero or negative
     * when later data is scrolled into view.
     */
    private int move;

    public GocofeBrewLineView(Context context) {
        this(context, null);
    }

    public GocofeBrewLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GocofeBrewLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLPaint = new Paint();
        mLPaint.setAntiAlias(true);
        mLPath = new Path();
        mRPaint = new Paint();
        mRPaint.setAntiAlias(true);
        mRPath = new Path();
        mShaderPaint = new Paint();
        mShaderPaint.setAntiAlias(true);

        gestureDetector = new GestureDetectorCompat(context, new SimpleGestureListener());

        mScroller = new Scroller(getContext());
        startMarginX = 0;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Example: w=1080, h=500 gives mYWeight=50, mRect=(50,50,1030,450), mValidWidth=980 and
        // mPartWidth≈16.33.
        mYWeight = (float) h / mYLine;
        int left = (int) this.mYWeight; // 左右边距和上下边距都是一个单位高度
        int right = w - (int) this.mYWeight; // 右边的距离
        int bottom = h - (int) this.mYWeight; // 底部的距离
        mValidWidth = right - left;  // 可以展示的宽度 总宽度 - 左右边距
        mPartWidth = mValidWidth / 60f;
        mRect = new Rect(left, (int) mYWeight, right, bottom);
        // Both gradient colors are the same, so the area fill is a uniform translucent cyan.
        mShader = new LinearGradient(0, -mRect.height(), 0, bottom, mColorCyanAlph, mColorCyanAlph, Shader.TileMode.CLAMP);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /** 画左边的线*/
        mLPaint.setStyle(Paint.Style.FILL);
        mLPaint.setColor(mColorLine);
        mLPaint.setStrokeWidth(1f);
        // 绘制底部线
        canvas.drawLine(mRect.left, mRect.bottom, mRect.right, mRect.bottom, mLPaint);
        // 画开始线
        canvas.drawLine(mRect.left, mRect.bottom, mRect.left, mRect.bottom - mYWeight / 5, mLPaint);
        // 画结束线
        canvas.drawLine(mRect.right, mRect.bottom, mRect.right, mRect.bottom - mYWeight / 5, mLPaint);

        // 画中间的线 g/s
        for (int i = 1; i < mYLine - 1; i++) {
            float y = i * mYWeight;
            canvas.drawLine(mRect.left, y, mRect.right, y, mLPaint);
        }
        /** 画左边的文字*/
        mLPaint.setTextAlign(Paint.Align.CENTER);
        mLPaint.setTextSize(30f);

        // Nine labels from the baseline (i=0) up to the plot top (i=8); adding a quarter of the
        // text height moves each label's baseline down so the text sits roughly centred on its
        // gridline.
        for (int i = 0; i < mYLine - 1; i++) {
            float y = mRect.bottom - i * mYWeight;
            if (weightUnit == CoffeeConfig.UNIT_OZ) {
                // In ounces the label at i=8 is 0.8, matching mLMaxValue for ounces, and each unit
                // lower steps down by 0.1.
                canvas.drawText(String.valueOf(Math.floor(10 * (0.8f - 0.1f * (mYLine - 2 - i))) / 10d), mYWeight / 2, y + (mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics().ascent) / 4, mLPaint);
            } else {
                // i*3 yields 0..24, matching the default mLMaxValue of 24.
                canvas.drawText(String.valueOf(i * 3), mYWeight / 2, y + (mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics().ascent) / 4, mLPaint);
            }
        }
        // 绘制文字 最左边的分钟数
        canvas.drawText("00:00", mRect.left, mRect.bottom + mYWeight / 2, mLPaint);

        // realTime in seconds becomes mm:ss, e.g. 312 gives "05:12"; minutes above 99 simply print
        // more digits.
        int minute = realTime / 60;
        int second = realTime % 60;
        String str = (minute < 10 ? "0" + minute : String.valueOf(minute)) +
                ":" +
                (second < 10 ? "0" + second : String.valueOf(second));
        // 绘制文字 最右边的分钟数
        canvas.drawText(str, mRect.right, mRect.bottom + mYWeight / 2, mLPaint);

        /**画右边的线*/
        mRPaint.setStyle(Paint.Style.FILL);
        mRPaint.setColor(mColorLine);
        mRPaint.setStrokeWidth(1f);
        /** 画右边的文字*/
        mRPaint.setTextAlign(Paint.Align.CENTER);
        mRPaint.setTextSize(30f);
        for (int i = 0; i < mYLine - 1; i++) {//绘制右边刻度
            float y = mRect.bottom - i * mYWeight;
            // Right scale runs from 0 to mRMaxValue in eighths, truncated to int; with 320 the
            // labels are 0, 40, … 320.
            canvas.drawText(String.valueOf((int) (i * (mRMaxValue / 8))), mRect.right + mYWeight / 2, y + (mRPaint.getFontMetrics().bottom - mRPaint.getFontMetrics().ascent) / 4, mRPaint);
        }

        mRPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(mRStr, mRect.right + mYWeight / 2, mRPaint.getFontMetrics().bottom - mRPaint.getFontMetrics().ascent, mRPaint);

        /** 画右边的曲线*/
        canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mRPaint);
        mRPath.reset();
        //画线
        mRPaint.setColor(mColorCyan);
        mRPaint.setStyle(Paint.Style.STROKE);
        mRPaint.setStrokeWidth(4.0f);
        // Both paths start at the plot's bottom-left corner, so each curve rises from zero at the
        // first point.
        mRPath.moveTo(mRect.left, mRect.bottom);

        if (mRightList != null && mRightList.size() > 0) {
            for (int i = 0; i < mRightList.size(); i++) {
                CoffeeBrewLineBean weightBean = mRightList.get(i);
                float weightDrawX = mRect.left + weightBean.getX() + move;
                // A value is clamped to the maximum and mapped linearly; in the sized example, 160
                // against a maximum of 320 lands at 50 + 400 × 0.5 = 250.
                float weightDrawY = mRect.top + (mRect.bottom - mRect.top) * (1 - (weightBean.getValue() > mRMaxValue ? mRMaxValue : weightBean.getValue()) / mRMaxValue);
                mRPath.lineTo(weightDrawX, weightDrawY);
            }
            canvas.drawPath(mRPath, mRPaint);
        }
        canvas.restore();

        /** 画右边阴影*/
        if (mRightList != null && mRightList.size() > 0) {
            canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mRPaint);
            // Closes the stroked path down to the baseline below the last point and back to the
            // start, turning it into the fill area; the first point's x is 0 after setRightList,
            // so this is the last point's shifted x.
            mRPath.lineTo(mRightList.get(mRightList.size() - 1).getX() - mRightList.get(0).getX() + mRect.left + move, mRect.bottom);
            mRPath.lineTo(mRect.left, mRect.bottom);

            mRPaint.setStyle(Paint.Style.FILL);
            mRPaint.setShader(mShader);
            canvas.drawPath(mRPath, mRPaint);
            // The shader is cleared after the fill because, while set, it would override the paint
            // color used for text on the next frame.
            mRPaint.setShader(null);
            canvas.restore();
        }

        /** 画左边的曲线*/
        mLPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(mLStr, mYWeight / 2, mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics().ascent, mLPaint);

        // The left series is drawn after the right one, so its line stays on top of the
        // translucent fill.
        canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mLPaint);
        mLPath.reset();
        //画线
        mLPaint.setColor(mColorBlue);
        mLPaint.setStyle(Paint.Style.STROKE);
        mLPaint.setStrokeWidth(4.0f);
        mLPath.moveTo(mRect.left, mRect.bottom);

        if (mLeftList != null && mLeftList.size() > 0) {
            for (int i = 0; i < mLeftList.size(); i++) {
                CoffeeBrewLineBean flowRateBean = mLeftList.get(i);
                float flowDrawX = mRect.left + flowRateBean.getX() + move;
                float flowDrawY = mRect.top + (mRect.bottom - mRect.top) * (1 - (flowRateBean.getValue() > mLMaxValue ? mLMaxValue : flowRateBean.getValue()) / mLMaxValue);
                mLPath.lineTo(flowDrawX, flowDrawY);
            }
            canvas.drawPath(mLPath, mLPaint);
        }
        canvas.restore();

    }

    public void setLeftList(List<CoffeeBrewLineBean> leftList) {
        // Updates are dropped while a finger is dragging, so points do not move under the touch.
        if (isSlide)
            return;
        mLeftList.clear();
        dataLength = leftList.size();
        mLeftList.addAll(leftList);
        for (int i = 0; i < mLeftList.size(); i++) {
            // Points are spaced evenly by index; called before sizing, all points get x = 0.
            mLeftList.get(i).setX(mPartWidth * i);
        }
        // Scrolls so the newest point sits at the right edge: with 100 points at 16.33 px, the
        // last x ≈ 1617, getMinMove ≈ 637 and the target offset is -637.
        smoothScrollTo(-getMinMove(), 0);

    }

    /**
     * Positions points the same way as setLeftList but neither scrolls nor updates dataLength, so
     * scrolling follows the left list.
     */
    public void setRightList(List<CoffeeBrewLineBean> rightList) {
        if (isSlide)
            return;
        mRightList.clear();
        mRightList.addAll(rightList);
        for (int i = 0; i < mRightList.size(); i++) {
            mRightList.get(i).setX(mPartWidth * i);
        }
    }


    public void setLStr(String LStr) {
        mLStr = LStr;
    }

    public void setRStr(String RStr) {
        mRStr = RStr;
    }

    public void setWeightUnit(int currentUnit) {
        weightUnit = currentUnit;
        mLStr = CoffeeUtil.getWeightUnitStr(currentUnit) + "/s";
        mRStr = CoffeeUtil.getWeightUnitStr(currentUnit);
        // 0.8 oz matches the ounce labels drawn on the left scale.
        if (currentUnit == CoffeeConfig.UNIT_OZ) {
            mLMaxValue = 0.8f;
        } else {
            mLMaxValue = 24f;
        }
        invalidate();
    }

    /**
     * @param totalTime 冲煮时间
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * @param maxWeight 总重量
     */
    public void setRMaxValue(int maxWeight) {
        // The incoming weight is in grams and is converted when ounces are selected, so
        // setWeightUnit should be called before this.
        float maxWeightValue;
        if (weightUnit == CoffeeConfig.UNIT_OZ) {
            maxWeightValue = CoffeeUtil.getWeightValue(maxWeight, CoffeeConfig.UNIT_G, CoffeeConfig.UNIT_OZ);
        } else {
            maxWeightValue = maxWeight;
        }
        if (maxWeightValue % 8 != 0) {
            // Rounds up to a multiple of 8 so each of the eight label steps is whole when the
            // maximum is whole, e.g. 300 becomes 304 with steps of 38.
            mRMaxValue = maxWeightValue + (8 - (maxWeightValue % 8));
        } else {
            mRMaxValue = maxWeightValue;
        }
        invalidate();
    }

    /**
     * @param realTime 设置当前冲煮时间，设置的时单位为s  05:12->312s
     */

    public void setRealTime(int realTime) {
        this.realTime = realTime;
        invalidate();
    }

    public void clearData() {
        if (mLeftList != null) {
            mLeftList.clear();
        }
        if (mRightList != null) {
            mRightList.clear();
        }
        // A new series starts unscrolled, and no running scroll may set move again.
        move = 0;
        // With dataLength at 0, computeScroll stops updating move until a new left list arrives.
        dataLength = 0;
        postInvalidate();
    }

    public void refresh() {
        invalidate();
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so flings are recognised even though this method
        // handles the rest itself.
        gestureDetector.onTouchEvent(event);
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //如果动画没停止就点击,会立马停止下来
                mScroller.abortAnimation();
                mLastX = x;
                downPosition = x;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                isSlide = true;
                if (isClick) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // A move counts as a drag only once the finger is more than 30 px from the down
                // point; each event then scrolls by the distance moved since the previous event.
                if (Math.abs(downPosition - event.getX()) > 30 && isSlide) {
                    smoothScrollBy(x - mLastX, 0);
                }
                mLastX = x;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                isSlide = false;
                // Release within 30 px of the down point is treated as a tap and hit-tested
                // against the points.
                if (Math.abs(downPosition - x) < 30 && isClick) {
                    whoClick(x, (int) event.getY());
                }
                mLastX = x;
                break;
            }
            default:
                mLastX = x;
                break;
        }
        // Always consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    private class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int minOverScrollX = getMinMove();
            // Flings from the current offset within the same range computeScroll clamps to; the y
            // range is 0..0, so only horizontal motion results.
            mScroller.fling(move, 0, (int) velocityX, (int) velocityY,
                    -minOverScrollX, startMarginX, 0, 0);
            return true;
        }
    }

    private void whoClick(int x, int y) {
        if (mLeftList != null && mLeftList.size() > 0) {
            for (int i = 0; i < mLeftList.size(); i++) {
                CoffeeBrewLineBean bean = mLeftList.get(i);
                // The hit box is ±50 px around the shifted point x and ±100 px around its y; the
                // first matching point in list order wins.
                if (x > bean.getX() + move - 50 && x < bean.getX() + move + 50) {
                    if (y > bean.getY() - 100 && y < bean.getY() + 100) {
                        clickBean = bean;
                        invalidate();
                        return;
                    }
                }
            }
        }

    }

    private void smoothScrollBy(int dx, int dy) {
        // Starting from the Scroller's final position rather than its current one makes successive
        // drags accumulate onto the pending target.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
        invalidate();//要加上  进行重绘
    }

    public void smoothScrollTo(int x, int y) {
        smoothScrollBy(x - mScroller.getFinalX(), y - mScroller.getFinalY());
    }

    /**
     * 刷新
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // 数据不超过一屏时不移动
            if (dataLength > 60) {
                // The Scroller's x is clamped again here because smoothScrollBy targets are not
                // bounded when started.
                move = mScroller.getCurrX();
                move = Math.min(move, startMarginX);
                move = Math.max(move, -getMinMove());
            }
            // Redrawing causes computeScroll to run again, repeating until the Scroller reports it
            // has finished.
            postInvalidate();
        }

    }

    private int getMinMove() {
        int minOverScrollX;
        if (mLeftList != null && mLeftList.size() > 0) {
            // The last point's x minus the plot width is how far content must shift left for that
            // point to reach the right edge; maxOverMove extends that limit.
            minOverScrollX = (int) (mLeftList.get(mLeftList.size() - 1).getX() - mValidWidth + maxOverMove);
        } else {
            minOverScrollX = Integer.MIN_VALUE;
        }
        return minOverScrollX;
    }
}
