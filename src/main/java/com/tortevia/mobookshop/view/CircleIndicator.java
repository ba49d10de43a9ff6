package com.tortevia.mobookshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.tortevia.library.utils.DimensUtils;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is white, the others
 * half-transparent white.
 */
public class CircleIndicator extends View {

    private ViewPager mViewPager;
    private Paint mPaint;
    private int mRadius;
    private int mGap;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DimensUtils.dip2px(context, 4f);
        mGap = DimensUtils.dip2px(context, 8f);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    /**
     * Call after the pager has its adapter: the page count is read from it.
     */
    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return mViewPager == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // For example, 3 dots of radius 4 with gaps of 8 need 3 * 8 + 2 * 8 = 40 px.
        int width = count == 0 ? 0 : count * 2 * mRadius + (count - 1) * mGap;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * mRadius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        int width = count * 2 * mRadius + (count - 1) * mGap;
        // The row is centred in the view.
        float x = (getWidth() - width) / 2f + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == mViewPager.getCurrentItem() ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
