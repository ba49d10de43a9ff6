/*
 * A camera scanner view with a wide viewfinder for barcodes. The scanner gets its viewfinder from
 * createViewFinderView and reads the scan area from its getFramingRect. That rectangle is
 * two-thirds of the view width, half as tall as it is wide, and sits a fixed 120 dp from the top.
 * Drawing dims everything outside the rectangle, then marks its four corners with white L-shaped
 * strokes.
 */
package com.tortevia.library.scanner.scan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.tortevia.library.utils.DimensUtils;

import me.dm7.barcodescanner.core.IViewFinder;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScannerBarView extends ZXingScannerView {
    public ScannerBarView(Context context) {
        this(context, null);
    }

    public ScannerBarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Replaces the library's default viewfinder with the barcode frame below.
     */
    @Override
    protected IViewFinder createViewFinderView(Context context) {
        return new CustomBarScanFinderView(context);
    }


    private class CustomBarScanFinderView extends View implements IViewFinder {
        /**
         * The frame's top edge, 120 dp converted to pixels through DimensUtils.dip2px.
         */
        private int mTop = DimensUtils.dip2px(getContext(), 120);
        /**
         * Length of each corner arm, in pixels.
         */
        private int mLength = 40;
        /**
         * Corner stroke width in pixels. drawScanBox extends arms by half of it so that they meet
         * at the corners.
         */
        private int mLineStroke = 8;
        private Paint mBackgroundPaint;
        private Paint mPaint;

        public CustomBarScanFinderView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            init();
        }

        public CustomBarScanFinderView(Context context) {
            this(context, null);
        }

        private void init() {
            mBackgroundPaint = new Paint();
            // Stroke style with a huge width set in drawBackground, not a fill, is what leaves the
            // frame itself clear.
            mBackgroundPaint.setStyle(Paint.Style.STROKE);
            mBackgroundPaint.setColor(Color.parseColor("#66000000"));

            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(mLineStroke);
        }


        /**
         * Nothing to prepare here, because the frame and the paint sizes are worked out on each
         * draw.
         */
        @Override
        public void setupViewFinder() {
        }

        /**
         * Example at 1080 px width: the frame is 720 wide and 360 tall, left 180, right 900, and
         * it spans mTop to mTop + 360.
         */
        @Override
        public Rect getFramingRect() {
            int width = getMeasuredWidth() * 2 / 3;
            int height = width / 2;
            int left = getMeasuredWidth() / 6;
            int top = mTop;
            // Because of integer division, right - left can differ slightly from width. At 1000
            // px, left is 166 and right is 830, a span of 664 against a width of 666.
            int right = getMeasuredWidth() / 6 * 5;
            int bottom = top + height;
            return new Rect(left, top, right, bottom);
        }

        /**
         * The dimmed surround is drawn first, then the corner marks on top of it.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            Rect rect = getFramingRect();

            drawBackground(rect, canvas);
            drawScanBox(rect, canvas);
        }

        /**
         * Draws two arms at each corner of frame, each arm mLength long.
         */
        private void drawScanBox(Rect frame, Canvas canvas) {
            int l = frame.left;
            int t = frame.top;
            int r = frame.right;
            int b = frame.bottom;

            // drawLines reads four floats per segment, so these 32 values make eight segments, two
            // per corner. The half-stroke extensions fill the notch that two thick butt-capped
            // lines leave at a square corner.
            float[] points = new float[]{
                    //左上
                    l, t + mLength,
                    l, t - mLineStroke / 2,
                    l - mLineStroke / 2, t,
                    l + mLength, t,
                    //右上
                    r - mLength, t,
                    r + mLineStroke / 2, t,
                    r, t - mLineStroke / 2,
                    r, t + mLength,
                    //右下
                    r, b - mLength,
                    r, b + mLineStroke / 2,
                    r - mLineStroke / 2, b,
                    r - mLength, b,
                    //左下
                    l, b - mLength,
                    l, b + mLineStroke / 2,
                    l, b,
                    l + mLength, b
            };
            canvas.drawLines(points, mPaint);
        }

        /**
         * Dims everything outside frame with one stroked rectangle.
         */
        private void drawBackground(Rect frame, Canvas canvas) {
            // A stroke as wide as the longer side of the view. At 1080 x 1920, that is 1920.
            int strokeWidth = Math.max(getHeight(), getWidth());
            mBackgroundPaint.setStrokeWidth(strokeWidth);

            // A stroke is centred on its outline, so growing the rectangle by half the stroke on
            // each side puts the stroke's inner edge exactly on the frame and its outer edge
            // beyond the view.
            int l = frame.left - strokeWidth / 2;
            int t = frame.top - strokeWidth / 2;
            int r = frame.right + strokeWidth / 2;
            int b = frame.bottom + strokeWidth / 2;
            Rect rect = new Rect(l, t, r, b);
            canvas.drawRect(rect, mBackgroundPaint);
        }
    }
}
