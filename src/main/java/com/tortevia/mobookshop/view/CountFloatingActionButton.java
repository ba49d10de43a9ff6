/*
 * Floating action button that paints a count badge over its top-right corner: a filled circle of
 * radius 8dp in the primary color with the number centered in white 12dp text. setNum stores the
 * count and invalidates the view so onDraw repaints it; a count of 0 is still drawn as "0".
 */
package com.tortevia.mobookshop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.design.widget.FloatingActionButton;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.tortevia.library.utils.DimensUtils;
import com.tortevia.mobookshop.R;

public class CountFloatingActionButton extends FloatingActionButton {

    private int     mRadius;
    private Paint   mCirclePaint;
    private Paint   mTextPaint;
    private int     mNum = 0;

    public CountFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DimensUtils.dip2px(context, 8f);
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(getResources().getColor(R.color.colorPrimary));
        mTextPaint = new TextPaint();
        mTextPaint.setColor(getResources().getColor(android.R.color.white));
        mTextPaint.setTextSize(DimensUtils.dip2px(getContext(), 12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
    }

    public CountFloatingActionButton(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The button is drawn first so the badge lands on top of it.
        super.onDraw(canvas);
        final int width = getWidth();
        final Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        final float top = fontMetrics.top;
        final float bottom = fontMetrics.bottom;
        // Square of side 2 * mRadius flush with the top-right corner; the circle below is drawn
        // inside it.
        Rect rect = new Rect(width - 2 * mRadius, 0, width, 2 * mRadius);
        // top is negative and bottom positive, so subtracting their average centers the glyphs on
        // the square: top -12, bottom 3, centerY 8 gives 8 + 6 - 1.5 = 12.5, cast to 12.
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);
        canvas.drawCircle(width - mRadius, mRadius, mRadius, mCirclePaint);
        canvas.drawText(String.valueOf(mNum), rect.centerX(), baseLineY, mTextPaint);
    }


    public void setNum(int num) {
        mNum = num;
        invalidate();
    }
}
