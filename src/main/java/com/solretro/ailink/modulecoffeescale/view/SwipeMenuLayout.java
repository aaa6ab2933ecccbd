/*
 * Reveals a menu behind a list row by scrolling the group's own scrollX between 0 and the total
 * menu width, not by moving the children. Measure and layout put every child side by side from x =
 * 0, so the menu lies past the right edge. Each gesture passes through three methods.
 * dispatchTouchEvent records the down point and closes any other open row through the static
 * sOpened. onInterceptTouchEvent takes over horizontal drags and taps on content. onTouchEvent
 * drags and then snaps open or shut through one shared animator.
 */
package com.solretro.ailink.modulecoffeescale.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Swipe-to-reveal row. The first child is the content and fills the width; the other children
 * (the menu, e.g. a delete icon) sit to its right and come into view when the row is dragged
 * left. A tap on the menu still reaches it; the row then closes so a recycled row starts closed.
 */
public class SwipeMenuLayout extends ViewGroup {
    /** The row that is open now; touching another row closes it. */
    private static SwipeMenuLayout sOpened;
    /**
     * Distance in px a finger must travel before a move counts as a drag; it separates taps from
     * swipes.
     */
    private final int mTouchSlop;
    /**
     * The single running scroll animation. Every new smooth scroll or instant close cancels it
     * first, so two animations never write scrollX at once.
     */
    private ValueAnimator mAnimator;
    /**
     * Sum of the measured widths of the visible menu children, recomputed on each measure. It is
     * the upper bound for scrollX: with two 80px icons it is 160.
     */
    private int mMenuWidth;
    /**
     * The down position is used to judge slop and direction; mLastX is the previous x, so each
     * move scrolls by its own delta.
     */
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private boolean mTapOnContent;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            // The first child is forced to the exact row width so it covers the whole row; menu
            // children keep their own layout-param widths.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, 0, lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            height = Math.max(height, child.getMeasuredHeight());
            // Only children after the first count toward the menu width.
            if (i > 0) {
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // menu children fill the row height
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A second pass is needed because the row height is known only after every child is
            // measured. MATCH_PARENT menu children are remeasured at exactly that height.
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Laying out from x = 0 puts the menu children at x >= width, visible only while
            // scrollX > 0.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        // If the menu got narrower, for example because a child went GONE, scrollX is clamped so
        // no empty gap stays showing.
        if (getScrollX() > mMenuWidth) {
            scrollTo(mMenuWidth, 0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Because sOpened is static, at most one row is open; a down on any other row
                // animates the open one shut.
                if (sOpened != null && sOpened != this) {
                    sOpened.close(true);
                }
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // while open, a tap on the visible part of the content only closes the row
                mTapOnContent = getScrollX() > 0 && ev.getX() < getWidth() - getScrollX();
                break;
            case MotionEvent.ACTION_UP:
                // A plain tap on the menu while the row is open.
                if (!mDragging && !mTapOnContent && getScrollX() > 0) {
                    // let the menu's click run first, then close
                    boolean handled = super.dispatchTouchEvent(ev);
                    // Posted, so the instant close runs after the menu child has handled this up
                    // event and its click.
                    post(() -> close(false));
                    return handled;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Intercepting the down sends the whole gesture to onTouchEvent, so the content
                // child never sees a tap that only closes the row.
                return mTapOnContent;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // Both conditions are needed. With a slop of 16, dx 30 and dy 10 start a drag, but
                // dx 30 and dy 40 leave the vertical scroll to the parent.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    // Stops a scrolling parent from taking the gesture back mid-drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down keeps move and up events coming here when no child consumed
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only slop is checked here, because the gesture already belongs to this row.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // A leftward finger move gives a negative delta and so a larger scrollX. From
                    // scrollX 40, a move from x 300 to 280 gives 60, clamped to 0..mMenuWidth.
                    int x = (int) (getScrollX() - (ev.getX() - mLastX));
                    scrollTo(Math.max(0, Math.min(x, mMenuWidth)), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // snap open past half the menu width
                    if (getScrollX() > mMenuWidth / 2) {
                        // With a 160px menu, integer division gives 80: a scrollX of 81 opens and
                        // 80 closes.
                        open();
                    } else {
                        close(true);
                    }
                } else if (mTapOnContent) {
                    close(true);
                }
                mDragging = false;
                mTapOnContent = false;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void open() {
        // Registering here lets the next down on another row find and close this one.
        sOpened = this;
        smoothScrollTo(mMenuWidth);
    }

    /**
     * Closes the menu, animated or at once.
     */
    private void close(boolean animate) {
        // Cleared only when this row is the open one, so closing a closed row does not forget a
        // different open row.
        if (sOpened == this) {
            sOpened = null;
        }
        if (animate) {
            smoothScrollTo(0);
        } else {
            // Without cancelling, a running animation would keep calling scrollTo after the jump
            // to 0.
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            scrollTo(0, 0);
        }
    }

    private void smoothScrollTo(int x) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starts from the current scrollX, so an interrupted animation continues from where the
        // row is.
        mAnimator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        mAnimator.addUpdateListener(a -> scrollTo((int) a.getAnimatedValue(), 0));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row is reset and removed from sOpened, so a recycled row comes back closed.
        close(false);
        super.onDetachedFromWindow();
    }
}
