/*
 * Draws a brew chart with two series over a shared time axis: a flow-rate line scaled by
 * mLMaxValue on the left axis, and a weight line scaled by mRMaxValue on the right axis with a
 * shaded area under it. Callers pass in the sample lists, the total time, the unit and the axis
 * maxima through setters, then redraw with refresh or invalidate. onSizeChanged builds the plot
 * rectangle and gradients that onDraw needs, so onDraw relies on a size having been set. A touch
 * stores only its x position in mUpX. The next onDraw snaps it to the nearest left-series sample
 * and draws a marker line with a box showing the values at that index from both lists.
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
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.CoffeeBrewLineBean;
import com.solretro.ailink.modulecoffeescale.config.CoffeeConfig;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.GocofeUtil;
import com.solretro.ailink.modulecoffeescale.util.SPCoffee;

import java.util.ArrayList;
import java.util.List;

public class GocofeDataLineView extends View {
    private Context mContext;
    private Paint mLPaint;
    private Path mLPath;
    private Paint mRPaint;
    private Path mRPath;
    private Paint mShaderPaint;
    private Paint mClickLinePaint;

    private int width, height;

    /**
     * Unit captions drawn above the left and right axes; setWeightUnit rebuilds both from the unit
     * string.
     */
    private String mLStr = "g/s";
    private String mRStr = "g";

    //折线颜色
    private int mColorLine = Color.parseColor("#7c7c7c");//边框颜色
    private int mColorBlue = Color.parseColor("#21A1EA");//左侧线颜色
    private int mColorCyan = Color.parseColor("#4fd8c3");//右侧线颜色
    private int mColorCyanAlph = Color.parseColor("#804fd8c3");//右侧线阴影颜色

    /**
     * The height is split into this many equal bands: one margin band at the top, one at the
     * bottom, and eight plot steps between them.
     */
    private int mYLine = 10;


    private Rect mRect;
    /**
     * Height of one band in pixels; it also serves as the side margin and as the offset for axis
     * labels.
     */
    private float mYWeight;

    /**
     * Horizontal spacing of the seven time-label intervals across the plot width.
     */
    private float mTimePart;


    /**
     * These hold caller-supplied lists by reference; values are plotted against getSecond()
     * relative to each list's first sample.
     */
    private List<CoffeeBrewLineBean> mLeftList = new ArrayList<>();
    private List<CoffeeBrewLineBean> mRightList = new ArrayList<>();
    /**
     * Top values of the left and right axes; samples above them are clamped to the top edge when
     * drawn.
     */
    private float mLMaxValue = 24f, mRMaxValue = 320f;

    /**
     * X position of the last touch, or -1 when no selection is pending; onDraw consumes it.
     */
    private float mUpX = -1;

    private Shader mShader, mLineShader;


    private boolean mNeedDrawShader = false;

    /**
     * Seconds spanned by the full plot width; every sample x position is divided by it.
     */
    private int totalTime = 180;

    private int weightUnit = CoffeeConfig.UNIT_G;

    private CornerPathEffect cornerPathEffect = new CornerPathEffect(20);//传入Path的路径拐角会平滑过渡。

    public GocofeDataLineView(Context context) {
        this(context, null);
    }

    public GocofeDataLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates the paints and paths once here so onDraw allocates no drawing objects; both line
     * paints round their corners through the shared CornerPathEffect.
     */
    public GocofeDataLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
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

        mClickLinePaint = new Paint();
        mClickLinePaint.setAntiAlias(true);
        mClickLinePaint.setStyle(Paint.Style.FILL);
        mClickLinePaint.setStrokeWidth(dp2px(0.75f));
        mPathDetail = new Path();

        // Marker line gradient stops: transparent at the top, reaching full cyan at 30% of the
        // height and staying cyan to the bottom.
        mColors = new int[]{Color.parseColor("#00000000"), Color.parseColor("#ff4fd8c3"), Color
                .parseColor("#ff4fd8c3")};
        mFloats = new float[]{0, 0.3f, 1};
        mDetailPaint = new Paint();
        mDetailPaint.setAntiAlias(true);
        mDetailPaint.setStyle(Paint.Style.FILL);

        mClickPaint = new Paint();
        mClickPaint.setAntiAlias(true);
        mClickPaint.setStyle(Paint.Style.FILL);

        mRectDetail = new RectF(0, 0, 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Example: h = 500 gives mYWeight = 50, a plot rect inset 50px on every side (top 50,
        // bottom 450), and horizontal lines at 50 through 400.
        mYWeight = h / (float) mYLine;
        mRect = new Rect((int) (mYWeight), (int) (mYWeight), w - (int) (mYWeight), h - (int) (mYWeight));
        mTimePart = (mRect.right - mRect.left) / 7f;

        // Both stops use the same semi-transparent cyan, so the area fill under the weight line is
        // one uniform tint down to the plot bottom.
        mShader = new LinearGradient(0, -mRect.height(), 0, h - (int) mYWeight, mColorCyanAlph, mColorCyanAlph, Shader.TileMode.CLAMP);
        // Vertical gradient across the whole view height, used only for the selection marker line.
        mLineShader = new LinearGradient(w / 2f, 0, w / 2f, h, mColors, mFloats, Shader.TileMode.CLAMP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        /* 左坐标轴 */
        mLPaint.setStyle(Paint.Style.FILL);
        mLPaint.setColor(mColorLine);
        mLPaint.setStrokeWidth(1);

        //画边框
        canvas.drawLine(mRect.left, mRect.bottom, mRect.right, mRect.bottom, mLPaint);

        // Short tick marks at both ends of the baseline, one fifth of a band tall.
        canvas.drawLine(mRect.left, mRect.bottom, mRect.left, mRect.bottom - mYWeight / 5f, mLPaint);
        canvas.drawLine(mRect.right, mRect.bottom, mRect.right, mRect.bottom - mYWeight / 5f, mLPaint);

        //画横线
        for (int i = 1; i < mYLine - 1; i++) {
            // Lines at bands 1 to 8; band 1 equals mRect.top, so the top edge of the plot is drawn
            // here while band 9, the bottom, is the baseline drawn above.
            float y = mYWeight * i;
            canvas.drawLine(mRect.left, y, mRect.right, y, mLPaint);
        }

        //画纵轴坐标值
        mLPaint.setTextAlign(Paint.Align.CENTER);
        mLPaint.setTextSize(30f);
        // Nine labels step by max / 8, so the top label equals the max. The max setters round up
        // to a multiple of 8 (0.8 for unit 3) so each step is whole (a tenth multiple), e.g. 24
        // gives 0, 3, 6 … 24.
        for (int i = 0; i < mYLine - 1; i++)
        {
            // Label i sits on grid line i counted from the bottom; the y + (bottom - ascent) / 4
            // shift roughly centres the text on that line.
            float y = mRect.bottom - i * mYWeight;
            if (weightUnit == CoffeeConfig.UNIT_OZ) {
                canvas.drawText(String.valueOf(mLMaxValue / 8 * i), mYWeight / 2f, y + (mLPaint
                        .getFontMetrics().bottom - mLPaint.getFontMetrics().ascent) / 4f, mLPaint);
            } else {
                canvas.drawText(String.valueOf((int) (mLMaxValue / 8 * i)), mYWeight / 2f, y +
                        (mLPaint
                                .getFontMetrics().bottom - mLPaint.getFontMetrics().ascent) / 4f, mLPaint);
            }
        }

        //画横轴坐标值
        canvas.drawText("00:00", mRect.left, mRect.bottom + mYWeight / 2f, mLPaint);

        //冲煮结束时长达到7秒，才画计时
        if (totalTime >= 7) {
            for (int i = 1; i <= 6; i++) {
                // Labels are rounded up to whole seconds. Example: totalTime 180 gives ceil(25.71)
                // = 26 ("00:26") for i = 1 and ceil(154.29) = 155 ("02:35") for i = 6; the right
                // edge shows "03:00".
                int sec = (int) Math.ceil((totalTime / 7f) * i);
                int min = sec / 60;
                sec = sec % 60;
                String minStr = min < 10 ? ("0" + min) : String.valueOf(min);
                String secStr = sec < 10 ? ("0" + sec) : String.valueOf(sec);
                canvas.drawText(minStr + ":" + secStr, mRect.left + mTimePart * i, mRect.bottom +
                        mYWeight / 2f, mLPaint);
            }
        }

        int tmin = totalTime / 60;
        int tsec = totalTime % 60;

        String tminStr = tmin < 10 ? ("0" + tmin) : String.valueOf(tmin);
        String tsecStr = tsec < 10 ? ("0" + tsec) : String.valueOf(tsec);
        canvas.drawText(tminStr + ":" + tsecStr, mRect.right, mRect.bottom + mYWeight / 2f, mLPaint);

        //画单位
        mLPaint.setColor(Color.parseColor("#ffffff"));
        // Unit caption drawn near the top of the view, one text height down, above the left
        // labels.
        canvas.drawText(mLStr, mYWeight / 2f, mLPaint.getFontMetrics().bottom - mLPaint.getFontMetrics
                ().ascent, mLPaint);

        // Selection is recomputed on every draw, so the marker appears only in the frame that
        // consumes a touch.
        mSelectedIndex = -1;
        float selectedX = -1;
        mLPath.reset();
        mLPaint.setColor(mColorBlue);
        mLPaint.setStyle(Paint.Style.STROKE);
        mLPaint.setStrokeWidth(4);
        mLPath.moveTo(mRect.left, mRect.bottom);
        if (mLeftList != null && mLeftList.size() > 0) {
            for (int i = 0; i < mLeftList.size(); i++) {
                CoffeeBrewLineBean bean = mLeftList.get(i);
                // X is the sample's offset from the first sample as a fraction of totalTime.
                // Example: 90s after the first sample with totalTime 180 lands mid-plot.
                float x = mRect.left + (bean.getSecond() - mLeftList.get(0).getSecond()) * (1f) /
                        totalTime * (mRect.right - mRect.left);
                float v = (bean.getValue() > mLMaxValue ? mLMaxValue : bean.getValue());
                // Y maps 0 to mRect.bottom and the max to mRect.top. Example: value 12 with max 24
                // lands halfway up.
                float y = (1 - v / mLMaxValue) * (mRect.bottom - mRect.top) + mRect.top;
                mLPath.lineTo(x, y);

                // Selection snaps to the first sample within 10dp of the touch; mUpX is reset so
                // only the next touch selects again, and because mSelectedIndex is reset at the
                // start of every draw, any later redraw drops the marker.
                if (mUpX >= 0 && (Math.abs(mUpX - x) < dp2px(10))) {
                    mUpX = -1;
                    mSelectedIndex = i;
                    selectedX = x;
                }
            }
            canvas.drawPath(mLPath, mLPaint);
        }

        /* 右坐标轴 */
        mRPaint.setStyle(Paint.Style.FILL);
        mRPaint.setColor(mColorLine);
        mRPaint.setStrokeWidth(1);


        mRPaint.setTextAlign(Paint.Align.CENTER);
        mRPaint.setTextSize(30);
        for (int i = 0; i < mYLine - 1; i++) {
            float y = mRect.bottom - i * mYWeight;
            // Right labels are truncated to ints; with mRMaxValue 304 the step is 38, giving 0, 38
            // … 304.
            canvas.drawText(String.valueOf((int) (mRMaxValue / 8 * i)), mRect.right + mYWeight / 2f,
                    y + (mRPaint
                            .getFontMetrics().bottom - mRPaint.getFontMetrics().ascent) / 4f, mRPaint);
        }



        //画单位
        mRPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawText(mRStr, mRect.right + mYWeight / 2f, mRPaint.getFontMetrics().bottom -
                        mRPaint
                                .getFontMetrics().ascent,
                mRPaint);


        mRPath.reset();
        mRPaint.setColor(mColorCyan);
        mRPaint.setStyle(Paint.Style.STROKE);
        mRPaint.setStrokeWidth(4);
        // The path starts at the plot origin, so the first stroked segment runs from there to the
        // first sample.
        mRPath.moveTo(mRect.left, mRect.bottom);
        if (mRightList != null && mRightList.size() > 0) {
            for (int i = 0; i < mRightList.size(); i++) {
                CoffeeBrewLineBean bean = mRightList.get(i);
                float x = mRect.left + (bean.getSecond() - mRightList.get(0).getSecond()) * (1f) /
                        totalTime * (mRect.right - mRect.left);
                float v = (bean.getValue() > mRMaxValue ? mRMaxValue : bean.getValue());
                float y = (1 - v / mRMaxValue) * (mRect.bottom - mRect.top) + mRect.top;
                mRPath.lineTo(x, y);
            }
            canvas.drawPath(mRPath, mRPaint);
        }
        if (mRightList != null && mRightList.size() != 0) {
            // The stroke is drawn before these two segments are added, so the baseline edges close
            // only the fill shape and are never stroked.
            mRPath.lineTo((mRightList.get(mRightList.size() - 1).getSecond() - mRightList.get(0)
                    .getSecond())
                    * (1f)/ totalTime * (mRect.right - mRect.left) + mRect.left,
                    mRect.bottom);
            mRPath.lineTo(mRect.left, mRect.bottom);
            mRPaint.setStyle(Paint.Style.FILL);

            // The shader is set just for the fill and then cleared, so later uses of mRPaint draw
            // in flat colour.
            mRPaint.setShader(mShader);
            canvas.drawPath(mRPath, mRPaint);
            mRPaint.setShader(null);


            // mSelectedIndex stays -1 when no sample was touched.
            if (mSelectedIndex >= 0) {
                // The index found on the left series is used on both lists here, so this relies on
                // each list holding a sample at that index.
                mClickLinePaint.setShader(mLineShader);

                canvas.drawLine(selectedX, mRect.top, selectedX, mRect.bottom, mClickLinePaint);

                mClickPaint.setTextSize(dp2px(10));
                mClickPaint.setTextAlign(Paint.Align.LEFT);
                mClickPaint.setColor(Color.parseColor("#ffffff"));

                //绘制水量信息
                String unitStr = String.format(mContext.getString(R.string.coffee_water_weight_and_unit_format),
                        CoffeeUtil.getWeightUnitStr(
                        SPCoffee.getWeightUnit()));
                // Weight shows two decimals for UNIT_OZ and one otherwise; the flow value below is
                // rounded to one decimal through Math.round(v * 10) / 10.
                String detailStr = unitStr + " : ";
                String weightStr;
                if (weightUnit == CoffeeConfig.UNIT_OZ) {
                    weightStr = GocofeUtil.getDecPlacesStr(mRightList.get(mSelectedIndex).getValue(), 2);
                }else{
                    weightStr = GocofeUtil.getDecPlacesStr(mRightList.get(mSelectedIndex).getValue(), 1);
                }
                detailStr = detailStr + weightStr;
                float weightTextWidth = getTextWidth(mClickPaint, detailStr);
                //绘制流速
                String flowUnitStr = String.format(mContext.getString(R.string.coffee_flow_rate_and_unit_format), CoffeeUtil.getWeightUnitStr(
                        SPCoffee.getWeightUnit()));
                String flowDetailStr = flowUnitStr + " : ";
                String lineStr = String.valueOf(Math.round(mLeftList.get(mSelectedIndex).getValue() * 10f)/10f);
                flowDetailStr = flowDetailStr + lineStr;
                float lineTextWidth = getTextWidth(mClickPaint, flowDetailStr);
                mPathDetail.reset();
                //绘制文本所需矩形的长度和宽度
                float detailWidth = dp2px(80);
                // The box is 80dp wide unless the wider line of text plus 5dp padding exceeds
                // that; then it becomes the text width plus 10dp.
                if(weightTextWidth > lineTextWidth){
                    if(dp2px(5) + weightTextWidth > detailWidth){
                        detailWidth = weightTextWidth + dp2px(10);
                    }
                }else{
                    if(dp2px(5) + lineTextWidth > detailWidth){
                        detailWidth = lineTextWidth + dp2px(10);
                    }
                }
                float detailHeight = dp2px(35);

                //靠近右边界时在手指所触位置的左侧绘制信息展示的矩形, 否则绘制在其右侧
                if(selectedX > mRect.right - dp2px(100)){
                    // Within 100dp of the right edge the box is placed 10dp to the left of the
                    // marker, so it stays inside the view.
                    float top = mRect.top + dp2px(20);
                    int left = (int) (selectedX - dp2px(10) - detailWidth);
                    int right = (int) (selectedX - dp2px(10));
                    int bottom = (int) (top + detailHeight);
                    mRectDetail.set(left, top, right, bottom);
                }else{
                    float top = mRect.top+ dp2px(20);
                    int left = (int) (selectedX + dp2px(10));
                    int right = (int) (selectedX + dp2px(10) + detailWidth);
                    int bottom = (int) (top + detailHeight);
                    mRectDetail.set(left, top, right, bottom);
                }

                //绘制展示流速和水量的矩形
                mDetailPaint.setColor(Color.parseColor("#7c7c7c"));
                mDetailPaint.setAlpha(120);
                canvas.drawRoundRect(mRectDetail, dp2px(5), dp2px(5), mDetailPaint);

                //绘制水量标签
                canvas.drawText(detailStr.replace(weightStr, ""), mRectDetail.left + dp2px(5),
                        mRectDetail.top+(mClickPaint.getFontMetrics().bottom - mClickPaint
                                .getFontMetrics().top),
                        mClickPaint);
                //绘制水量值
                mClickPaint.setColor(Color.parseColor("#ff4fd8c3"));
                // Each row is drawn in two parts: a white label, then the value in its series
                // colour, offset by the measured label width.
                canvas.drawText(weightStr, mRectDetail.left + dp2px(5) + getTextWidth(mClickPaint,
                        detailStr.replace(weightStr, "")),
                         mRectDetail.top+(mClickPaint.getFontMetrics().bottom - mClickPaint
                                .getFontMetrics().top),
                         mClickPaint);
                //绘制流速标签
                mClickPaint.setColor(Color.parseColor("#ffffff"));
                canvas.drawText(flowDetailStr.replace(lineStr, ""), mRectDetail.left + dp2px(5),
                        mRectDetail.bottom  - dp2px(5),
                        mClickPaint);
                //绘制流速值
                mClickPaint.setColor(Color.parseColor("#ff21A1EA"));
                canvas.drawText(lineStr, mRectDetail.left + dp2px(5) + getTextWidth(mClickPaint,
                        flowDetailStr.replace(lineStr, "")),
                        mRectDetail.bottom  - dp2px(5),
                        mClickPaint);
            }
        }


    }

    /**
     * 获取文本长度
     *
     * @param paint 画笔
     * @param str   文本
     * @return 文本长度
     * @see Paint#measureText(String)
     */
    private int getTextWidth(Paint paint, String str) {
        // Adds the ceiling of each character width, so the result can be a few pixels wider than
        // Paint.measureText; it returns 0 for null or empty text.
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * Selection and detail-box state used only by onDraw; mSelectedIndex is -1 when nothing is
     * selected.
     */
    private int mSelectedIndex;
    private Path mPathDetail;
    private int[] mColors;
    private float[] mFloats;
    private Paint mDetailPaint;
    private Paint mClickPaint;
    private RectF mRectDetail;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Accepting ACTION_DOWN is what lets the view receive the later move and up events of the
        // same gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Move, up and cancel all record the x position, so dragging moves the selection;
                // the snap itself happens in the next onDraw.
                mUpX = event.getX();
                invalidate();
                return false;
        }
        return super.onTouchEvent(event);
    }

    public void setLeftList(List<CoffeeBrewLineBean> list) {
        // The list is kept, not copied, so clearData later empties the caller's list. Neither
        // setter redraws; callers use refresh.
        mLeftList = list;
    }

    public void setRightList(List<CoffeeBrewLineBean> list) {
        mRightList = list;
    }

    public void setLStr(String str) {
        mLStr = str;
    }

    public void setRStr(String str) {
        mRStr = str;
    }


    public void setWeightUnit(int unit) {
        weightUnit = unit;
        // This also resets mLMaxValue to its per-unit default, so setLMaxValue grows again from
        // 0.8 or 24 after a unit change.
        mLStr = CoffeeUtil.getWeightUnitStr(unit) + "/s";
        mRStr = CoffeeUtil.getWeightUnitStr(unit);
        if (unit == CoffeeConfig.UNIT_OZ) {
            mLMaxValue = 0.8f;
        } else {
            mLMaxValue = 24f;
        }
        invalidate();
    }

    public void setTotalTime(int time) {
        // A value under 7 leaves only the "00:00" and end labels on the time axis.
        totalTime = time;
    }


    public void setRMaxValue(int maxValue) {
        float weight;
        if (weightUnit == CoffeeConfig.UNIT_OZ) {
            // The incoming value is in UNIT_G and is converted when the view shows UNIT_OZ; it
            // reads weightUnit, so call it after setWeightUnit.
            weight = CoffeeUtil.getWeightValue(maxValue, CoffeeConfig.UNIT_G, CoffeeConfig.UNIT_OZ);
        } else {
            weight = maxValue;
        }
        Log.e("GocofeDataLineView", "setRMaxValue: weightUnit is " + weightUnit + "   liquidWeight is " +
                maxValue + "   weight is " + weight);
        // Rounds up to a multiple of 8 so all eight right-axis steps are equal. Example: 300 has
        // remainder 4 and becomes 304.
        if (weight % 8.0f != 0) {
            mRMaxValue = weight + (8.0f - (weight % 8.0f));
        } else {
            mRMaxValue = weight;
        }
        invalidate();
    }

    public float getRMaxValue() {
        return mRMaxValue;
    }

    /**
     * The left max only grows. Smaller values are ignored; otherwise the value is rounded up to a
     * whole number and then to a multiple of 8, e.g. 25.3 becomes 26 and then 32. Unit 3 counts
     * in tenths (0.8 max, 0.1 steps), so 0.93 becomes 1.0 and then 1.6.
     */
    public void setLMaxValue(float value) {
        int scale = weightUnit == CoffeeConfig.UNIT_OZ ? 10 : 1;
        int v = (int) Math.ceil(value * scale);
        if (v < mLMaxValue * scale) {
            return;
        }
        if (v % 8 != 0) {
            mLMaxValue = (v + (8 - (v % 8))) / (float) scale;
        } else {
            mLMaxValue = v / (float) scale;
        }
        invalidate();
    }

    public void clearData() {
        // Clears the shared lists in place rather than replacing them, so the same list objects
        // can be filled again and redrawn.
        if (mLeftList != null) {
            mLeftList.clear();
        }
        if (mRightList != null) {
            mRightList.clear();
        }
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    private int dp2px(float dp) {
        // Rounds to the nearest pixel. Example: density 2.75 and 10dp gives 27.5 + 0.5, truncated
        // to 28.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
