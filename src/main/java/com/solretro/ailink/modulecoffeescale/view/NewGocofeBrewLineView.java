/*
 * Draws a scrolling line chart for a brew session: a blue series scaled against a left axis and a
 * cyan series with a translucent filled area scaled against a right axis. Half-transparent history
 * copies of both series are drawn on top, over a nine-line grid with mm:ss labels under the ends
 * of the time axis. onSizeChanged must run before any data setter, because it derives the
 * per-point width that the setters write into each bean's x. Drawing adds the shared offset move
 * to every x; touch drags and flings drive a Scroller, and computeScroll copies its position into
 * move, clamped so the newest left-series point can reach the right edge. While a finger is
 * dragging, the four list setters return without changing data.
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
import android.util.Log;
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

public class NewGocofeBrewLineView extends View {
    private String mLStr = "g/s";
    private String mRStr = "g";
    private int mColorLine = Color.parseColor("#7c7c7c");
    private int mColorBlue = Color.parseColor("#21A1EA");
    private int mColorCyan = Color.parseColor("#4fd8c3");
    private int mColorCyanAlph = Color.parseColor("#804fd8c3");

    /**
     * Height of one of the mYLine horizontal bands, h / mYLine; it is also the margin on every
     * side of the plot rectangle and the spacing of grid lines and axis labels.
     */
    private float mYWeight;
    /**
     * Number of bands the view height is split into; the plot uses the middle eight, leaving one
     * band above for the unit labels and one below for the time labels.
     */
    private int mYLine = 10;
    /**
     * Size of the last list passed to setLeftList; computeScroll only moves the chart when it
     * exceeds 60, the number of point slots across the plot.
     */
    private int dataLength;


    /**
     * Each list holds the caller's bean objects, whose x the setters overwrite with index times
     * mPartWidth.
     */
    private List<CoffeeBrewLineBean> mLeftList = new ArrayList<>();
    private List<CoffeeBrewLineBean> mRightList = new ArrayList<>();
    private List<CoffeeBrewLineBean> mHisLeftList = new ArrayList<>();
    private List<CoffeeBrewLineBean> mHisRightList = new ArrayList<>();


    /**
     * Top of the left axis; labels are drawn at eighths of it, so the setters keep it a multiple
     * of 8, or of 0.8 for UNIT_OZ.
     */
    private float mLMaxValue = 24;
    /**
     * Top of the right axis, kept a multiple of 8 by setRMaxValue so each eighth is a whole label.
     */
    private float mRMaxValue = 320;

    private int width, height;
    private float mDownX = -1, mDownY = -1, mUpX = -1, mUpY = -1;
    private boolean isClick;
    /**
     * Plot area inside the one-band margins; every series is clipped to it.
     */
    private Rect mRect;
    private boolean mNeedDrawShader = false;
    private int totalTime = 58;
    /**
     * Elapsed seconds printed as mm:ss under the right end of the time axis.
     */
    private int realTime = 0;

    private int weightUnit = CoffeeConfig.UNIT_G;

    private CornerPathEffect cornerPathEffect;

    private Paint mLPaint,mHisLPaint;
    private Path mLPath,mHisLPath;

    private Paint mRPaint,mHisRPaint;
    private Path mRPath,mHisRPath;

    private Shader mShader;

    private Paint mShaderPaint;

    private CoffeeBrewLineBean clickBean;

    private GestureDetectorCompat gestureDetector;
    //Scroller 是一个专门用于处理滚动效果的工具类
    private Scroller mScroller;

    private int mLastX;
    /**
     * Kept by computeScroll within -getMinMove() to startMarginX; a negative value shifts every
     * point left to bring later data into view.
     */
    private int move;//滚动部分的宽度
    /**
     * Upper bound for move, so the first point cannot be dragged right of the plot's left edge.
     */
    private int startMarginX;
    /**
     * True from the first ACTION_MOVE until ACTION_UP or ACTION_CANCEL; the list setters ignore
     * new data meanwhile so points do not shift under the finger.
     */
    private boolean isSlide;
    /**
     * Extra distance getMinMove allows past the last left-series point.
     */
    private int maxOverMove=0;
    /**
     * X of the last ACTION_DOWN, used to ignore drags shorter than 30 px.
     */
    private int downPosition;

    private float mPartWidth;//每个数据点占的宽度
    private float mValidWidth;//有效可绘制区域

    public NewGocofeBrewLineView(Context context) {
        this(context, null);
    }

    public NewGocofeBrewLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGocofeBrewLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A radius of 20 rounds the corners between path segments so the series look smooth; all
        // four series paints share it.
        cornerPathEffect = new CornerPathEffect(20);


        mLPaint = new Paint();
        mLPaint.setAntiAlias(true);
        mLPaint.setPathEffect(cornerPathEffect);
        mLPath = new Path();

        // 右边的
        mRPaint = new Paint();
        mRPaint.setAntiAlias(true);
        mRPaint.setPathEffect(cornerPathEffect);
        mRPath = new Path();

        mShaderPaint = new Paint();
        mShaderPaint.setAntiAlias(true);


        // Only onFling is overridden, so the detector serves just to turn a fast swipe into a
        // Scroller fling.
        gestureDetector = new GestureDetectorCompat(context, new SimpleGestureListener());

        mScroller = new Scroller(getContext());
        startMarginX  = 0;

        // 历史
        mHisLPaint = new Paint();
        mHisLPaint.setAntiAlias(true);
        mHisLPaint.setPathEffect(cornerPathEffect);
        mHisLPath = new Path();

        mHisRPaint = new Paint();
        mHisRPaint.setAntiAlias(true);
        mHisRPaint.setPathEffect(cornerPathEffect);
        mHisRPath = new Path();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Example: h = 500 gives bands of 50 px; with w = 1000 the plot spans x 50..950 and y
        // 50..450, so mValidWidth is 900 and mPartWidth 15.
        mYWeight = h * 1.0f / mYLine;


        int leftWid = (int) mYWeight;
        int rightWid = w - (int) mYWeight;
        int bottomWid = h - (int) mYWeight;

        mValidWidth=rightWid-leftWid;
        // The plot width is divided into 60 slots, one per point, so index 60 would land on the
        // right edge.
        mPartWidth=mValidWidth/60f;


        mRect = new Rect(leftWid, (int) mYWeight, rightWid, bottomWid);
        // Both gradient stops use the same translucent cyan, so the area under the right series
        // fills with one flat color.
        mShader = new LinearGradient(0f, -mRect.height(), 0f, bottomWid, mColorCyanAlph, mColorCyanAlph, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Style, color and width are set again on each draw because the previous pass left this
        // paint stroking at width 4 in blue.
        mLPaint.setStyle(Paint.Style.FILL);
        mLPaint.setColor(mColorLine);
        mLPaint.setStrokeWidth(1);

        canvas.drawLine(mRect.left, mRect.bottom, mRect.right, mRect.bottom, mLPaint);
        // Short ticks, a fifth of a band high, mark both ends of the time axis.
        canvas.drawLine(mRect.left, mRect.bottom, mRect.left, mRect.bottom - mYWeight / 5, mLPaint);
        canvas.drawLine(mRect.right, mRect.bottom, mRect.right, mRect.bottom - mYWeight / 5, mLPaint);
        // i runs 1..8, giving lines from the plot top down to one band above the bottom axis;
        // together with the axis that makes nine lines bounding eight bands.
        for (int i = 1; i < mYLine - 1; i++) {
            canvas.drawLine(mRect.left, mYWeight * i, mRect.right, mYWeight * i, mLPaint);
        }


        mLPaint.setTextAlign(Paint.Align.CENTER);
        mLPaint.setTextSize(30);
        // Labels i = 0..8 sit at each grid line and read max / 8 * i, so with the default 24 the
        // left axis reads 0, 3, ... 24; the UNIT_OZ branch keeps the fractional value while other
        // units truncate to whole numbers.
        for (int i = 0; i < mYLine - 1; i++) {
            float y = mRect.bottom - mYWeight * i;//绘制的y坐标
            if(weightUnit==CoffeeConfig.UNIT_OZ){
                // Adding a quarter of the font height lowers the baseline so the text sits roughly
                // centred on the line's y.
                canvas.drawText(String.valueOf(mLMaxValue / 8 * i), mYWeight / 2, y + (mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics().ascent) / 4, mLPaint);
            }else {
                canvas.drawText(String.valueOf((int)(mLMaxValue / 8 * i)), mYWeight / 2, y + (mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics().ascent) / 4, mLPaint);

            }
        }
        canvas.drawText("00:00", mRect.left, mRect.bottom + mYWeight / 2, mLPaint);
        //绘制时间
        int nowMinute = realTime / 60;
        int nowSeconds = realTime % 60;
        String minuteStr = (nowMinute < 10 ? "0" + nowMinute : String.valueOf(nowMinute));
        String secondsStr = (nowSeconds < 10 ? "0" + nowSeconds : String.valueOf(nowSeconds));
        String currentTimeStr = minuteStr + ":" + secondsStr;

        canvas.drawText(currentTimeStr, mRect.right, mRect.bottom + mYWeight / 2, mLPaint);

        // 右边的 ----------------------------------》
        mRPaint.setStyle(Paint.Style.FILL);
        mRPaint.setColor(mColorLine);
        mRPaint.setStrokeWidth(1);
        mRPaint.setTextAlign(Paint.Align.CENTER);
        mRPaint.setTextSize(30);

        // Same spacing as the left labels, drawn in the right margin from mRMaxValue.
        for (int i = 0; i < mYLine - 1; i++) {
            float y = mRect.bottom - mYWeight * i;
            canvas.drawText(String.valueOf((int) (mRMaxValue / 8 * i)), mRect.right + mYWeight / 2f, y + (mRPaint.getFontMetrics().bottom - mRPaint.getFontMetrics().ascent) / 4, mRPaint);
        }

        mRPaint.setColor(Color.parseColor("#ffffff"));
        // The unit name goes in the top band, with its baseline one font height below the view
        // top.
        canvas.drawText(mRStr, mRect.right + mYWeight / 2, mRPaint.getFontMetrics().bottom - mRPaint.getFontMetrics().ascent, mRPaint);

        // The layer is bounded to the plot rectangle, so path parts pushed outside it by move are
        // not drawn.
        canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mRPaint);
        mRPath.reset();

        mRPaint.setColor(mColorCyan);
        mRPaint.setStyle(Paint.Style.STROKE);
        mRPaint.setStrokeWidth(4);
        // Every path starts at the plot's bottom-left corner, so each line rises from zero at time
        // 0 to its first point.
        mRPath.moveTo(mRect.left, mRect.bottom);

        if (mRightList != null && mRightList.size() > 0) {
            float pointY;
            for (int j = 0; j < mRightList.size(); j++) {
                //xy坐标是相对于view左上角计算的,要画右下角,所以用mRect.left和mRect.bottom加上x,y
                CoffeeBrewLineBean drawPoint = mRightList.get(j);

                // Values above the axis top are clamped to it; y = top + (1 - v / max) * height,
                // so with max 320 a value of 80 lands three quarters of the way down the plot.
                pointY = (1 - (drawPoint.getValue() > mRMaxValue ? mRMaxValue : drawPoint.getValue()) / mRMaxValue) * (mRect.bottom - mRect.top) + mRect.top;

                mRPath.lineTo(mRect.left + drawPoint.getX()+move, pointY);
            }
            canvas.drawPath(mRPath, mRPaint);

        }
        canvas.restore();

        if (mRightList != null && mRightList.size() > 0) {
            canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mRPaint);
            // The stroked outline is reused and closed down to the bottom axis under the last
            // point; since setRightList gives the first point x 0, the subtraction leaves the last
            // point's x, and filling shades the area under the curve.
            mRPath.lineTo( mRightList.get(mRightList.size()-1).getX()-mRightList.get(0).getX()+mRect.left+move, mRect.bottom);
            mRPath.lineTo(mRect.left, mRect.bottom);
            mRPaint.setStyle(Paint.Style.FILL);
            mRPaint.setShader(mShader);
            canvas.drawPath(mRPath, mRPaint);
            // The shader is cleared so the labels drawn with this paint on the next pass are not
            // shaded.
            mRPaint.setShader(null);
            canvas.restore();
        }


        // 左边的
        mLPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(mLStr, mYWeight / 2, mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics().ascent, mLPaint);

        // The left series is drawn after the fill so the blue line stays visible on top of the
        // cyan area.
        canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mLPaint);
        mLPath.reset();

        mLPaint.setColor(mColorBlue);
        mLPaint.setStyle(Paint.Style.STROKE);
        mLPaint.setStrokeWidth(4);
        mLPath.moveTo(mRect.left, mRect.bottom);


        if (mLeftList != null && mLeftList.size() > 0) {

            for (int j = 0; j < mLeftList.size(); j++) {

                CoffeeBrewLineBean drawPoint = mLeftList.get(j);
                float pointY = (1 - (drawPoint.getValue() > mLMaxValue ? mLMaxValue : drawPoint.getValue()) / mLMaxValue) * (mRect.bottom - mRect.top) + mRect.top;
                //xy坐标是相对于view左上角计算的,要画右下角,所以用mRect.left和mRect.bottom加上x,y
                mLPath.lineTo(mRect.left + drawPoint.getX()+move, pointY);
            }

            canvas.drawPath(mLPath, mLPaint);
        }
        canvas.restore();

        // 历史
        canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, null);
        mHisRPath.reset();

        //绘制历史部分
        mHisRPaint.setColor(mColorCyan);
        mHisRPaint.setStyle(Paint.Style.STROKE);
        mHisRPaint.setStrokeWidth(4);
        mHisRPaint.setAlpha(124);
        mHisRPath.moveTo(mRect.left, mRect.bottom);

        if (mHisRightList != null && mHisRightList.size() > 0) {
            float pointY;
            for (int j = 0; j < mHisRightList.size(); j++) {
                //xy坐标是相对于view左上角计算的,要画右下角,所以用mRect.left和mRect.bottom加上x,y
                CoffeeBrewLineBean drawPoint = mHisRightList.get(j);
                pointY = (1 - (drawPoint.getValue() > mRMaxValue ? mRMaxValue : drawPoint.getValue()) / mRMaxValue) * (mRect.bottom - mRect.top) + mRect.top;
                mHisRPath.lineTo(mRect.left + drawPoint.getX()+move, pointY);
            }
            canvas.drawPath(mHisRPath, mHisRPaint);

        }
        canvas.restore();

        canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, null);
        mHisLPath.reset();

        //绘制历史部分
        mHisLPaint.setColor(mColorBlue);
        mHisLPaint.setStyle(Paint.Style.STROKE);
        mHisLPaint.setStrokeWidth(4);
        mHisLPaint.setAlpha(124);
        mHisLPath.moveTo(mRect.left, mRect.bottom);
        if (mHisLeftList != null && mHisLeftList.size() > 0) {

            for (int j = 0; j < mHisLeftList.size(); j++) {

                CoffeeBrewLineBean drawPoint = mHisLeftList.get(j);
                float pointY = (1 - (drawPoint.getValue() > mLMaxValue ? mLMaxValue : drawPoint.getValue()) / mLMaxValue) * (mRect.bottom - mRect.top) + mRect.top;
                //xy坐标是相对于view左上角计算的,要画右下角,所以用mRect.left和mRect.bottom加上x,y
                mHisLPath.lineTo(mRect.left + drawPoint.getX()+move, pointY);
            }

            canvas.drawPath(mHisLPath, mHisLPaint);
        }
        canvas.restore();

    }

    public void setLeftList(List<CoffeeBrewLineBean> leftList) {
        if(isSlide){
            return;
        }
        mLeftList.clear();
        this.dataLength=leftList.size();
        mLeftList.addAll(leftList);
        for (int i = 0; i < mLeftList.size(); i++) {
            // Uses mPartWidth from onSizeChanged; before the first layout it is 0 and every point
            // lands on the left edge.
            mLeftList.get(i).setX(mPartWidth*i);
        }
        // Scrolls so the newest point sits at the right edge: 90 points at 15 px put the last at x
        // 1335, a 900 px plot makes getMinMove return 435, and the target -435 places it at left +
        // 900. Only this setter scrolls and so requests a redraw; the other setters rely on it or
        // on refresh().
        smoothScrollTo(-getMinMove(),0);

    }

    public void setRightList(List<CoffeeBrewLineBean> rightList) {
        if(isSlide){
            return;
        }
        mRightList.clear();
        // No redraw is requested here; the new points appear on the next invalidate.
        mRightList.addAll(rightList);
        for (int i = 0; i < mRightList.size(); i++) {
            mRightList.get(i).setX(mPartWidth*i);
        }
    }
    public void setHisLeftList(List<CoffeeBrewLineBean> leftList) {
        if(isSlide){
            return;
        }
        mHisLeftList.clear();
        mHisLeftList.addAll(leftList);
        for (int i = 0; i < mHisLeftList.size(); i++) {
            mHisLeftList.get(i).setX(mPartWidth*i);
        }
    }

    public void setHisRightList(List<CoffeeBrewLineBean> rightList) {
        if(isSlide){
            return;
        }
        mHisRightList.clear();
        mHisRightList.addAll(rightList);
        for (int i = 0; i < mHisRightList.size(); i++) {
            mHisRightList.get(i).setX(mPartWidth*i);
        }
    }

    public void setLStr(String str) {
        mLStr = str;
    }

    public void setRStr(String str) {
        mRStr = str;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
        // Axis labels come from CoffeeUtil; the left max resets to its default for the new unit,
        // undoing any growth from setLMaxValue.
        mLStr=CoffeeUtil.getWeightUnitStr(weightUnit)+"/s";
        mRStr = CoffeeUtil.getWeightUnitStr(weightUnit);
        if(weightUnit==CoffeeConfig.UNIT_OZ){
            mLMaxValue=0.8f;
        }else{
            mLMaxValue=24f;
        }
        invalidate();
    }

    public void setTotalTime(int totalTime){
        this.totalTime = totalTime;
    }

    public void setRMaxValue(int maxValue) {

        float weight;
        if (weightUnit == CoffeeConfig.UNIT_OZ) {
            // For UNIT_OZ the gram maximum is converted first, so the axis is in the displayed
            // unit.
            weight=CoffeeUtil.getWeightValue(maxValue,CoffeeConfig.UNIT_G,CoffeeConfig.UNIT_OZ);
        }else{
            weight=maxValue;

        }
        // Rounds up to the next multiple of 8, e.g. 300 becomes 304 and the labels step by 38; an
        // exact 320 is kept.
        float mod = weight % 8f;
        if (mod != 0) {
            mRMaxValue = weight + (8f - mod);
        } else {
            mRMaxValue = weight;
        }
        invalidate();
    }

    public float getRMaxValue(){
        return mRMaxValue;
    }
    public void setLMaxValue(float maxLValue) {
        // Example: 13.2 is raised to 14 and then rounded up to 16. Unit 3 counts in tenths (0.8
        // max, 0.1 steps), so 0.93 is raised to 1.0 and then rounded up to 1.6.
        int scale = weightUnit == CoffeeConfig.UNIT_OZ ? 10 : 1;
        int scaledValue=(int)Math.ceil(maxLValue * scale);
        // The left axis only grows: a smaller request returns without change, so it shrinks only
        // through setWeightUnit.
        if(scaledValue<mLMaxValue * scale){
            return;
        }
        int mod = scaledValue % 8;
        if (mod != 0) {
            mLMaxValue = (scaledValue + (8 - mod)) / (float) scale;
        } else {
            mLMaxValue = scaledValue / (float) scale;
        }
        Log.e("ljl", "setLMaxValue: mLMaxValue is " + mLMaxValue + "   maxLValue is " + scaledValue);
        invalidate();
    }

    public void setRealTime(int realTime){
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
        dataLength = 0;

        // postInvalidate lets this be called off the UI thread; the history lists are left in
        // place.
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
        // The detector sees every event first so it can report a fling when the finger lifts.
        gestureDetector.onTouchEvent(event);
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ends any running scroll so computeScroll stops updating move while the finger is
                // down.
                mScroller.abortAnimation();
                mLastX = x;
                downPosition=x;
                break;
            case MotionEvent.ACTION_MOVE:
                isSlide = true;
                if (isClick) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Moves within 30 px of the down point count as a tap and do not scroll; past
                // that, each event scrolls by the distance since the previous event.
                if(Math.abs(downPosition-event.getX())>30f&&isSlide) {
                    smoothScrollBy(x - mLastX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSlide = false;
                if (Math.abs(downPosition - x) < 30 && isClick) {
                    whoClick(x, (int)event.getY());
                }
                break;
        }
        // Updated after every action so the next MOVE delta is measured from this event.
        mLastX = x;
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
    private void whoClick(int clickX, int clickY) {
        if(mLeftList != null && mLeftList.size() > 0){
            for (int i = 0;i<mLeftList.size();i++){
                CoffeeBrewLineBean bean = mLeftList.get(i);
                if((clickX > bean.getX()+move - 50 && clickX < bean.getX()+move + 50)
                        && (clickY > bean.getY() - 100 && clickY < bean.getY() + 100)){
                    clickBean = bean;
                    invalidate();
                    return;
                }
            }

        }
    }

    private void smoothScrollBy(int dx, int dy) {
        // Starting from the scroller's final rather than current position lets quick successive
        // deltas add up to one target instead of restarting from a mid-animation point.
        mScroller.startScroll(mScroller.getFinalX(), mScroller.getFinalY(), dx, dy);
        invalidate();
    }

    public void smoothScrollTo(int fx, int fy) {
        // Converts the absolute target into a delta from where the last scroll ends.
        int dx = fx - mScroller.getFinalX();
        int dy = fy - mScroller.getFinalY();
        smoothScrollBy(dx, dy);
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing; postInvalidate keeps it running each frame until
        // the scroller finishes.
        if (mScroller.computeScrollOffset()) {

            if(dataLength>60){
                move = mScroller.getCurrX();//移动部分
                move = Math.min(move, startMarginX);
                // Example: with getMinMove() = 435, a scroller X of -500 gives move -435 and +20
                // gives 0; the scroller's own position is not clamped.
                move = Math.max(move, -getMinMove());
            }

            postInvalidate();
        }
    }
    /**
     * Distance the content must shift left for the last left-series point to reach the plot's
     * right edge, plus maxOverMove; with no left points it returns Integer.MIN_VALUE.
     */
    private int getMinMove() {
        int minX=Integer.MIN_VALUE;
        if(mLeftList!=null&&mLeftList.size()>0){
            minX= (int) (mLeftList.get(mLeftList.size() - 1).getX()- mValidWidth+maxOverMove);
        }
        return minX;
    }

    private class SimpleGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            int minMove = getMinMove();
            // The fling starts at move and is bounded to the same range computeScroll clamps to,
            // with y fixed at 0; a rightward swipe (positive velocity) raises move toward 0 to
            // reveal earlier points.
            mScroller.fling(move, 0, (int) velocityX, (int) velocityY, -minMove, startMarginX, 0, 0);
            return true;
        }
    }
}
