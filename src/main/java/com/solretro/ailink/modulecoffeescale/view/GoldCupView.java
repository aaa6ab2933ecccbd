/*
 * Draws a coffee brewing chart, with extraction on the x axis and TDS on the y axis, plus three
 * fixed target boxes, a dashed line for the current liquid-to-powder ratio and a dot for the
 * current reading. onSizeChanged splits the view into a 9×9 grid and keeps the inner 7×7 cells as
 * the plot rectangle, which onDraw reads on every frame. The setters only store values, so callers
 * must follow them with reFreshView; setEspresso alone redraws. In espresso mode the y axis runs
 * 3–24 with hard-coded numbers; otherwise it runs from mMinY to mMaxY (1.0–1.7).
 */
package com.solretro.ailink.modulecoffeescale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.solretro.ailink.modulecoffeescale.R;

public class GoldCupView extends View {
    /**
     * mPaint is shared by the frame, the grid lines and the axis labels, so onDraw switches its
     * style between stroke and fill within each frame.
     */
    private Paint mPaint,mScaaPaint,mScaePaint,mNcaPaint,mLinePaint,mPointPaint;
    private TextPaint mTextPaint;
    private DashPathEffect mDashPathEffect;
    private Path mScaaPath,mScaePath,mNcaPath;
    private boolean isDrawScaa=true,isDrawScae=true,isDrawNca=true;
    private Rect mRect;
    private float mPartWidth;
    private float mPartHeight;
    /**
     * Number of equal slices per side; one slice is left as margin on each edge, leaving 7 cells
     * for the plot. The 14f and 0.7f divisors in onDraw assume 7 cells of 2 extraction units and
     * 0.1 TDS units.
     */
    private int mPartNum = 9;
    /**
     * Non-espresso TDS range; onDraw hard-codes its span as 0.7f, so changing these also needs
     * that divisor changed.
     */
    private float mMinY = 1;
    private float mMaxY = 1.7f;
    /**
     * Extraction range mapped across the plot width; the span 26−12 = 14 is written as 14f in
     * onDraw.
     */
    private float mMinX = 12;
    private float mMaxX = 26;
    /**
     * A zero coffee or powder weight suppresses the dashed line, because the ratio would divide by
     * zero.
     */
    private float mPowderWeight=0,mCoffeeWeight=0,mWaterWeight=0;
    private float mCurrentExt=0,mCurrentTds=0;
    private boolean isEspresso=false;
    private int mode = 0;

    public GoldCupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GoldCupView(Context context) {
        this(context, null);
    }

    public GoldCupView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(getResources().getColor(R.color.gocofeColorGrayText));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(getResources().getColor(R.color.gocofeColorGrayText));
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(1);

        mScaaPaint = new Paint();
        mScaaPaint.setAntiAlias(true);
        mScaaPaint.setColor(getResources().getColor(R.color.gocofeColorscaa));
        mScaaPaint.setStyle(Paint.Style.STROKE);
        mScaaPaint.setStrokeWidth(4);
        mScaaPath = new Path();

        mScaePaint = new Paint();
        mScaePaint.setAntiAlias(true);
        mScaePaint.setColor(getResources().getColor(R.color.gocofeColorscae));
        mScaePaint.setStyle(Paint.Style.STROKE);
        mScaePaint.setStrokeWidth(4);
        mScaePath = new Path();

        mNcaPaint = new Paint();
        mNcaPaint.setAntiAlias(true);
        mNcaPaint.setColor(getResources().getColor(R.color.gocofeColornca));
        mNcaPaint.setStyle(Paint.Style.STROKE);
        mNcaPaint.setStrokeWidth(4);
        mNcaPath = new Path();

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(getResources().getColor(R.color.coffeeColorCyan));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(4);
        // Dash lengths are scaled to pixels so the pattern looks the same on any screen density.
        mDashPathEffect = new DashPathEffect(new float[]{dp2px(8), dp2px(2)},0);
        mLinePaint.setPathEffect(mDashPathEffect);

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setColor(getResources().getColor(R.color.coffeeColorCyan));
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setStrokeWidth(4);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For a 900×900 view each slice is 100 px, so mRect becomes (100,100)-(800,800). onDraw
        // uses mRect, so this must run before the first draw.
        mPartWidth = w*1f/mPartNum;
        mPartHeight = h*1f/mPartNum;
        mRect = new Rect((int) mPartWidth, (int) mPartHeight, (int) (w-mPartWidth), (int) (h-mPartHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(mRect,mPaint);
        // Indices 2..7 give the six interior lines; indices 1 and 8 are the rectangle's own edges.
        for(int i=2;i<mPartNum-1;i++){
            canvas.drawLine(mPartWidth*i,mRect.bottom,mPartWidth*i,mRect.top,mPaint);
            canvas.drawLine(mRect.left,mPartHeight*i,mRect.right,mPartHeight*i,mPaint);
        }

        mTextPaint.setTextSize(20);
        mTextPaint.setTextAlign(Paint.Align.CENTER );

        //绘制Strong Underdeveloped 方框
        canvas.save();
        StaticLayout layout01 = new StaticLayout("Strong\nUnderdeveloped", mTextPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, false);
        // Subtracting one line height (bottom − ascent) lifts the text so it sits above the first
        // grid line instead of overlapping it.
        canvas.translate(mRect.left+mPartWidth, mRect.top+mPartHeight-(mTextPaint.getFontMetrics().bottom-mTextPaint.getFontMetrics().ascent));
        layout01.draw(canvas);
        canvas.restore();
        //绘制Underdeveloped方框
        canvas.save();
        StaticLayout layout02 = new StaticLayout("Underdeveloped", mTextPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, false);
        // Subtracting half a line height centres the single-line label on the plot's vertical
        // midpoint.
        canvas.translate(mRect.left+mPartWidth, mRect.top+(mRect.bottom-mRect.top)/2f-(mTextPaint.getFontMetrics().bottom-mTextPaint.getFontMetrics().ascent)/2);
        layout02.draw(canvas);
        canvas.restore();
        //Weak Underdeveloped 方框
        canvas.save();
        StaticLayout layout03 = new StaticLayout("Weak\nUnderdeveloped", mTextPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, false);
        canvas.translate(mRect.left+mPartWidth, mRect.bottom-mPartHeight-(mTextPaint.getFontMetrics().bottom-mTextPaint.getFontMetrics().ascent));
        layout03.draw(canvas);
        canvas.restore();

        //绘制 Strong 方框
        canvas.save();
        StaticLayout layout04 = new StaticLayout("Strong", mTextPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, false);
        canvas.translate(mRect.left+(mRect.right-mRect.left)/2f, mRect.top+mPartHeight-(mTextPaint.getFontMetrics().bottom-mTextPaint.getFontMetrics().ascent));
        layout04.draw(canvas);
        canvas.restore();
        //绘制 Weak 方框
        canvas.save();
        StaticLayout layout05 = new StaticLayout("Weak", mTextPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, false);
        // Unlike the other bottom labels, this one is shifted down a quarter line below the last
        // interior grid line.
        canvas.translate(mRect.left+(mRect.right-mRect.left)/2f, mRect.bottom-mPartHeight+(mTextPaint.getFontMetrics().bottom-mTextPaint.getFontMetrics().ascent)/4f);
        layout05.draw(canvas);
        canvas.restore();

        //绘制 Strong Bitter方框
        canvas.save();
        StaticLayout layout06 = new StaticLayout("Strong\nBitter", mTextPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, false);
        canvas.translate(mRect.right-mPartWidth, mRect.top+mPartHeight-(mTextPaint.getFontMetrics().bottom-mTextPaint.getFontMetrics().ascent));
        layout06.draw(canvas);
        canvas.restore();
        //绘制 Bitter 方框
        canvas.save();
        StaticLayout layout07 = new StaticLayout("Bitter", mTextPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, false);
        canvas.translate(mRect.right-mPartWidth, mRect.top+(mRect.bottom-mRect.top)/2f-(mTextPaint.getFontMetrics().bottom-mTextPaint.getFontMetrics().ascent)/2.0f);
        layout07.draw(canvas);
        canvas.restore();
        //绘制 Weak Bitter 方框
        canvas.save();
        StaticLayout layout08 = new StaticLayout("Weak\nBitter", mTextPaint, 300, Layout.Alignment.ALIGN_NORMAL, 1.3f, 0.0f, false);
        canvas.translate(mRect.right-mPartWidth, mRect.bottom-mPartHeight-(mTextPaint.getFontMetrics().bottom-mTextPaint.getFontMetrics().ascent));
        layout08.draw(canvas);
        canvas.restore();

        //绘制表格内容
        mPaint.setTextAlign(Paint.Align.CENTER );
        // Text is drawn with the stroke paint switched to fill; the style is set back to STROKE
        // after the labels so the next frame's rectangle and grid lines are outlines.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(30);
        // Eight labels from 12 to 26 step 2, placed from mRect.left to mRect.right, one per grid
        // line.
        for(int i=2;i<=mPartNum;i++){
            canvas.drawText((12+(i-2)*2)+"",mRect.left+(i-2)*mPartWidth,mRect.bottom+mPartHeight/2,mPaint);
        }
        for(int i=2;i<=mPartNum;i++){
            // Espresso labels run 3, 6, …, 24 (step 3); the others run 1.0 to 1.7 (step 0.1).
            // Offsetting by a quarter of the (negative) ascent lowers each label to sit roughly
            // centred on its grid line.
            if(isEspresso) {
                canvas.drawText((3+(i-2)*3)+"",mRect.left-mPartWidth/2,mRect.bottom-(i-2)*mPartHeight-mPaint.getFontMetrics().ascent/4,mPaint);
            }else {
                canvas.drawText((1+(i-2)*0.1f)+"",mRect.left-mPartWidth/2,mRect.bottom-(i-2)*mPartHeight-mPaint.getFontMetrics().ascent/4,mPaint);
            }
        }

        mPaint.setStyle(Paint.Style.STROKE);
        // The paths are reused across frames, so they must be reset or the boxes would accumulate.
        mScaaPath.reset();
        mScaePath.reset();
        mNcaPath.reset();
        // Every box spans grid columns 3 to 5, which is extraction 12 + 3×2 = 18 to 12 + 5×2 = 22.
        if(isEspresso) {
            if (isDrawScaa) {
                // Espresso boxes use fixed fractions of the plot height measured from the top, so
                // they do not follow mMinY or mMaxY.
                mScaaPath.moveTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * 0.57142854f);
                mScaaPath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * 0.28571427f);
                mScaaPath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * 0.28571427f);
                mScaaPath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * 0.57142854f);
                mScaaPath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * 0.57142854f);
                canvas.drawPath(mScaaPath, mScaaPaint);
            }

            if (isDrawScae) {
                mScaePath.moveTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * 0.7619048f);
                mScaePath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * 0.57142854f);
                mScaePath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * 0.57142854f);
                mScaePath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * 0.7619048f);
                mScaePath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * 0.7619048f);
                canvas.drawPath(mScaePath, mScaePaint);
            }

            if (isDrawNca) {
                mNcaPath.moveTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * 0.9047619f);
                mNcaPath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * 0.7619048f);
                mNcaPath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * 0.7619048f);
                mNcaPath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * 0.9047619f);
                mNcaPath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * 0.9047619f);
                canvas.drawPath(mNcaPath, mNcaPaint);
            }
        }else {
            if (isDrawScaa) {
                // A TDS value v maps to top + height × (1 − (v − mMinY)/(mMaxY − mMinY)). The
                // offsets 0.15 and 0.35 above mMinY give a box from TDS 1.15 to 1.35.
                mScaaPath.moveTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * (1 - (0.15f / (mMaxY - mMinY))));
                mScaaPath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * (1 - (0.35f / (mMaxY - mMinY))));
                mScaaPath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * (1 - (0.35f / (mMaxY - mMinY))));
                mScaaPath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * (1 - (0.15f / (mMaxY - mMinY))));
                mScaaPath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * (1 - (0.15f / (mMaxY - mMinY))));
                canvas.drawPath(mScaaPath, mScaaPaint);
            }

            if (isDrawScae) {
                // Spans TDS 1.20 to 1.45 with the same mapping.
                mScaePath.moveTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * (1 - (0.20f / (mMaxY - mMinY))));
                mScaePath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * (1 - (0.45f / (mMaxY - mMinY))));
                mScaePath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * (1 - (0.45f / (mMaxY - mMinY))));
                mScaePath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * (1 - (0.20f / (mMaxY - mMinY))));
                mScaePath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * (1 - (0.20f / (mMaxY - mMinY))));
                canvas.drawPath(mScaePath, mScaePaint);
            }

            if (isDrawNca) {
                // Spans TDS 1.30 to 1.55 with the same mapping.
                mNcaPath.moveTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * (1-(0.3f/(mMaxY-mMinY))));
                mNcaPath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * (1-(0.55f/(mMaxY-mMinY))));
                mNcaPath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * (1-(0.55f/(mMaxY-mMinY))));
                mNcaPath.lineTo(mRect.left + mPartWidth * 5, mRect.top + mRect.height() * (1-(0.3f/(mMaxY-mMinY))));
                mNcaPath.lineTo(mRect.left + mPartWidth * 3, mRect.top + mRect.height() * (1-(0.3f/(mMaxY-mMinY))));
                canvas.drawPath(mNcaPath, mNcaPaint);
            }
        }

       //绘制虚线
        if(isEspresso){
                if (mCoffeeWeight != 0 && mPowderWeight != 0) {
                    // On the ratio line, TDS = extraction × powder / coffee. A is the TDS at
                    // extraction 12; if that falls below the axis bottom (3), the start is moved
                    // up to TDS 3.
                    float LinePointA = mPowderWeight / mCoffeeWeight * mMinX;
                    if (LinePointA < 3) {
                        LinePointA = 3;
                    }
                    // B converts the start TDS back to the extraction where the line crosses it,
                    // so the start point lies on the plot border.
                    float LinePointB = LinePointA * (mCoffeeWeight / mPowderWeight);

                    // C is the TDS at extraction 26, capped at 24; D is the matching extraction.
                    float LinePointC = mPowderWeight / mCoffeeWeight * mMaxX;
                    if (LinePointC > 24) {
                        LinePointC = 24;
                    }
                    float LinePointD = LinePointC * (mCoffeeWeight / mPowderWeight);

                    // The layer bounds clip the line to the plot rectangle, so any part that still
                    // falls outside is cut off; restore composites the layer back.
                    canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mLinePaint);
                    canvas.drawLine(mRect.left + (LinePointB - mMinX) / 14f * mRect.width(), mRect.bottom - (LinePointA - 3) / 21f * mRect.height(),
                            mRect.left + (LinePointD - mMinX) / 14f * mRect.width(), mRect.bottom - (LinePointC - 3) / 21f * mRect.height(),
                            mLinePaint);
                    canvas.restore();
                }
                // The dot is drawn only when both readings fall inside the espresso axis ranges;
                // otherwise it is skipped rather than clamped to the edge.
                if (mCurrentTds>=3&&mCurrentTds<=24 && mCurrentExt>=mMinX&&mCurrentExt<=mMaxX) {
                    canvas.drawCircle(mRect.left + (mCurrentExt - mMinX) / 14f * mRect.width(), mRect.top + (1 - (mCurrentTds - 3) / 21f) * mRect.height(), 12, mPointPaint);
                }
        }else {
            if (mCoffeeWeight != 0 && mPowderWeight != 0) {
                // Example with powder 20 and coffee 300 (ratio ≈ 0.0667): A = 0.8 is below 1.0, so
                // LineA = 1.0 and B = 15. C ≈ 1.73 exceeds 1.7, so LineC = 1.7 and D = 25.5. The
                // line runs from (15, 1.0) to (25.5, 1.7).
                float LinePointA = mPowderWeight / mCoffeeWeight * mMinX;
                float LineA = mMinY;
                if (LinePointA < mMinY) {
                    LineA = mMinY;
                }else{
                    LineA = LinePointA;
                }
                float LinePointB = LineA * (mCoffeeWeight / mPowderWeight);

                float LinePointC = mPowderWeight / mCoffeeWeight * mMaxX;
                float LineC = mMaxY;
                if (LinePointC > mMaxY) {
                    LineC = mMaxY;
                }else{
                    LineC = LinePointC;
                }
                float LinePointD = LineC * (mCoffeeWeight / mPowderWeight);

                canvas.saveLayer(mRect.left, mRect.top, mRect.right, mRect.bottom, mLinePaint);
                // The x position is (extraction − 12)/14 of the width; the y position is measured
                // up from the bottom as (TDS − mMinY)/0.7 of the height.
                canvas.drawLine(mRect.left + (LinePointB - mMinX) / 14f * mRect.width(), mRect.bottom - (LineA - mMinY) / 0.7f * mRect.height(),
                        mRect.left + (LinePointD - mMinX) / 14f * mRect.width(), mRect.bottom - (LineC - mMinY) / 0.7f * mRect.height(),
                        mLinePaint);
                canvas.restore();
            }
            // The dot is drawn with a 12 px radius, and only when the reading lies inside the
            // non-espresso ranges.
            if (mCurrentTds>=mMinY&&mCurrentTds<=mMaxY && mCurrentExt>=mMinX&&mCurrentExt<=mMaxX) {
                canvas.drawCircle(mRect.left + (mCurrentExt - mMinX) / 14f * mRect.width(), mRect.top + (1 - (mCurrentTds - mMinY) / 0.7f) * mRect.height(), 12, mPointPaint);
            }
        }
    }

    //设置液水重量
    public void setLiquidWeight(float weight){
        // Stores the value without validation or a redraw; a zero value hides the dashed line on
        // the next draw.
        mCoffeeWeight = weight;
    }
    //设置粉水重量
    public void setPowderWeight(float weight){
        mPowderWeight = weight;
    }
    //同时设置液水和粉水的重量
    public void setLiquidAndPowder(float liquid,float powder){
        // Non-positive input is ignored as a pair, so neither weight changes and the previous
        // ratio stays drawn.
        if(liquid<=0||powder<=0){
            return;
        }
        mCoffeeWeight = liquid;
        mPowderWeight = powder;
    }
    //同时设置液水和粉水的重量
    public void setCoffeeAndPowder(float coffee,float powder){
        // Has the same effect as setLiquidAndPowder.
        if(coffee<=0||powder<=0){
            return;
        }
        mCoffeeWeight = coffee;
        mPowderWeight = powder;
    }
    //设置当前的TDS值
    public void setCurrentTds(float value){
        // Out-of-range values are stored but only hide the dot in onDraw.
        mCurrentTds = value;
    }
    //设置当前的萃取率
    public void setCurrentExt(float value){
        mCurrentExt = value;
    }
    //同时设置TDS与萃取率
    public void setTdsAndExt(float tds,float ext){
        // If either value is non-positive, both are ignored.
        if(tds<=0||ext<=0){
            return;
        }
        mCurrentTds = tds;
        mCurrentExt = ext;
    }

    public void reFreshView(){
        // Needed after the setters, since none of them invalidates the view.
        this.invalidate();
    }

    public void setEspresso(boolean espresso) {
        // Switches axis labels, box geometry and line/dot scaling together; the redraw is
        // requested here.
        isEspresso = espresso;
        invalidate();
    }

    private int dp2px(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 1.5, 8 dp gives
        // 12.5 → 12 and 2 dp gives 3.5 → 3.
        return (int) (dp * density + 0.5f);
    }
}
