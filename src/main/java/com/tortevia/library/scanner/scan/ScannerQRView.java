/*
 * A camera scanner view whose viewfinder is a frame bitmap, centred horizontally 140 dp from the
 * top, with the area around it dimmed. A scan-line bitmap sweeps down the frame. getFramingRect
 * builds the scan area from the bitmap's size and mStartX, which onDraw recomputes from the view
 * width before it calls getFramingRect. The animator's update listener writes mTopSet and
 * invalidates, and onDraw reads mTopSet to place the scan line on each frame.
 */
package com.tortevia.library.scanner.scan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.tortevia.library.R;
import com.tortevia.library.utils.DimensUtils;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerQRView extends ZXingScannerView {
    public ScannerQRView(Context context) {
        this(context, null);
    }

    public ScannerQRView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected IViewFinder createViewFinderView(Context context) {
        // The sweep starts as soon as the viewfinder is created and repeats until it is detached.
        // Each camera start lays out a new viewfinder, so a resume gets a sweep of its own.
        CustomQRScanFinderView v = new CustomQRScanFinderView(context);
        v.startScanAnim();
        return v;
    }

    private class CustomQRScanFinderView extends View implements IViewFinder {
        /**
         * Stays 0 until the first onDraw, so a framing rect requested before drawing sits at the
         * left edge.
         */
        private int mStartX;
        /**
         * The frame's top edge, 140 dp converted to pixels through DimensUtils.dip2px.
         */
        private int mStartY = DimensUtils.dip2px(getContext(), 140);
        private String mBackgroundColor = "#66000000";
        /**
         * Half the view height, recomputed on each draw.
         */
        private int mStrokeWidth;
        private Paint mPaint;
        private Bitmap mBoxBitmap;
        private Bitmap mScanLine;
        /**
         * The scan line's offset below the frame's top, between 0 and 7/8 of the frame bitmap's
         * height.
         */
        private float mTopSet = 0;
        private ValueAnimator mAnimator;
        private Rect mRect;

        public CustomQRScanFinderView(Context context, AttributeSet attrs) {
            super(context, attrs);

            mPaint = new Paint();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.parseColor(mBackgroundColor));
            // Decoded once per viewfinder. The frame bitmap's size fixes the scan area, and its
            // height fixes the sweep range.
            mBoxBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.saomakuang);
            mScanLine = BitmapFactory.decodeResource(getResources(), R.drawable.saomatiao);
        }

        public CustomQRScanFinderView(Context context) {
            this(context, null);
        }

        @Override
        public void setupViewFinder() {

        }

        /**
         * The frame bitmap's bounds. A 600 x 600 bitmap in a 1080 px wide view gives left 240,
         * right 840 and bottom mStartY + 600.
         */
        @Override
        public Rect getFramingRect() {
            int top = mStartY;
            int left = mStartX;
            int right = mStartX + mBoxBitmap.getWidth();
            int bottom = mStartY + mBoxBitmap.getHeight();
            mRect = new Rect(left, top, right, bottom);
            return mRect;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Centres the frame: (1080 - 600) / 2 = 240.
            mStartX = (getMeasuredWidth() - mBoxBitmap.getWidth()) / 2;
            canvas.drawBitmap(mBoxBitmap, mStartX, mStartY, mPaint);
            // At 1920 px of height, the stroke is 960 and reaches 960 px beyond each side of the
            // frame.
            mStrokeWidth = getHeight() / 2;
            Rect scannerRect = getFramingRect();
            // Grown by half the stroke on each side, so the centred stroke's inner edge lies on
            // the frame and leaves the frame undimmed.
            Rect newRect = new Rect(scannerRect.left - mStrokeWidth / 2, scannerRect.top - mStrokeWidth / 2, scannerRect.right + mStrokeWidth / 2, scannerRect.bottom + mStrokeWidth / 2);
            mPaint.setStrokeWidth(mStrokeWidth);
            canvas.drawRect(newRect, mPaint);

            // The scan line is centred horizontally and drawn mTopSet below the frame's top.
            float scanLineStartX = (getMeasuredWidth() - mScanLine.getWidth()) / 2;
            canvas.drawBitmap(mScanLine, scanLineStartX, mStartY + mTopSet, mPaint);
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // The sweep never ends by itself, so it stops when the scanner drops this view.
            mAnimator.cancel();
        }

        /**
         * Sweeps mTopSet linearly for 2 seconds per pass. Each pass starts again from 0 and the
         * sweep repeats without end.
         */
        public void startScanAnim() {
            int cropHeight = mBoxBitmap.getHeight();
            // Integer division comes first: a 600 px frame gives 600 / 8 * 7 = 525, and a 601 px
            // frame gives 525 as well.
            mAnimator = ValueAnimator.ofFloat(0, cropHeight / 8 * 7);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The cast holds because ofFloat yields Float values.
                    mTopSet = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.setDuration(2000);
            mAnimator.setInterpolator(new LinearInterpolator());
            // The animator is never ended here; onDetachedFromWindow is what cancels it.
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.start();

        }
    }
}
