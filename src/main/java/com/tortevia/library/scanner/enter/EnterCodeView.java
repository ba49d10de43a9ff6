/*
 * A focusable View that collects a fixed number of digits and draws them in a row of boxes. Input
 * from the soft keyboard or hardware keys lands in MyKeyListener, which edits the shared result
 * list, redraws, and reports progress or completion to an optional InputCallBack.
 * onCreateInputConnection asks for a number keyboard, and MyInputConnection turns a single
 * backspace into DEL key events so that it reaches the same listener. Touch and focus changes show
 * or hide the keyboard, and focus changes animate mFocusLineLength through setFocusLine. onMeasure
 * sets the per-box size that onDraw uses to place the lines and digits.
 */
package com.tortevia.library.scanner.enter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputType;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.tortevia.library.R;

import java.util.ArrayList;

public class EnterCodeView extends View {
    /**
     * Each constructor passes its attrs, or null, to init, which falls back to the default border
     * colour and count when there are none.
     */
    public EnterCodeView(Context context) {
        super(context);
        init(null);
    }

    public EnterCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EnterCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private int mBorderColor; //边框的色值

    private RectF mRoundRect; //边框的矩形区域
    private int mRoundRadius;  //边框的圆角弧度

    private Paint mBorderPaint; //边框画笔
    private int padding = 4; //字体与边框的距离
    /**
     * Set in onMeasure and read by onDraw, both to place the vertical lines and to lay out each
     * digit's box.
     */
    private int size; //每个格子的大小
    private int count; //格子的个数
    private float mFocusLineLength;   //焦点线的长度
    private TextPaint mTextPaint;
    /**
     * Digits 0 to 9 in the order they were entered; the key listener never lets it grow past
     * count.
     */
    private ArrayList<Integer> result;  //结果
    private InputMethodManager input;
    /**
     * The focus animation that is currently running, if any; it is ended before a new one replaces
     * it.
     */
    private ObjectAnimator mFocusAnim;

    /**
     * count must be positive, because onMeasure divides the offered width by it; a count of 0 from
     * the attributes would throw there.
     */
    void init(AttributeSet attrs) {
        final float density = getResources().getDisplayMetrics().density;

        // Without focusability, requestFocus in onTouchEvent would fail and key events would never
        // reach MyKeyListener.
        setFocusable(true);
        setFocusableInTouchMode(true);
        input = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        result = new ArrayList<>();
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.EnterCodeView);
            mBorderColor = ta.getColor(R.styleable.EnterCodeView_border_color, 0xffcccccc);
            count = ta.getInt(R.styleable.EnterCodeView_count, 10);
            ta.recycle();
        } else {
            mBorderColor = 0xffcccccc;
            count = 10;
        }
        mTextPaint = new TextPaint();
        // 22 is in dp, so on a density-3 screen the text is 66 px tall.
        mTextPaint.setTextSize(22 * density);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A 2 px stroke, which matches the 2 px that onDraw takes off the width and height.
        mBorderPaint.setStrokeWidth(2f);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(mBorderColor);

        mRoundRect = new RectF();

        // The radius is 0, so the focus line's target length in onFocusChanged is the full view
        // width.
        mRoundRadius = (int) (0 * density);
        mFocusLineLength = 0;
        // Every digit entry and deletion, including deletions routed from MyInputConnection,
        // passes through this listener.
        setOnKeyListener(new MyKeyListener());
    }


    /**
     * The helpers return -1 for wrap_content (AT_MOST) and a real size otherwise.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = measureWidth(widthMeasureSpec);
        int h = measureHeight(heightMeasureSpec);
        int wsize = MeasureSpec.getSize(widthMeasureSpec);
        int hsize = MeasureSpec.getSize(heightMeasureSpec);
        // Boxes split the width the parent offers. The branches below overwrite this when only
        // one side is wrap_content.
        size = wsize / count;
        // Example with count 10: width exact 500 and height wrap gives size 50 and h 50. With
        // height exact 60 and width wrap, w becomes 600 and size 60. When both are wrap and 505 is
        // offered, size is 50, w is 500 and h is 50.
        if (w == -1) {
            if (h == -1) {
                w = size * count;
                h = size;
            } else {
                w = h * count;
                size = h;
            }
        } else {
            if (h == -1) {
                h = w / count;
                size = h;
            }
        }

        // Clamped to what the parent offers, so in the h * count case, boxes past the offered
        // width are cut off.
        setMeasuredDimension(Math.min(w, wsize), Math.min(h, hsize));
    }

    /**
     * Returns -1 only for AT_MOST. EXACTLY and UNSPECIFIED pass the spec size through, which can
     * be 0 for UNSPECIFIED.
     */
    private int measureWidth(int widthMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == MeasureSpec.AT_MOST // 由内容决定大小
                ) {
            result = -1;
        } else {
            result = specSize;
        }
        return result;
    }

    /**
     * Same rule as measureWidth, applied to the height spec.
     */
    private int measureHeight(int heightMeasureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);

        if (specMode == MeasureSpec.AT_MOST // 由内容决定大小
                ) {
            result = -1;
        } else {
            result = specSize;
        }
        return result;
    }

    /**
     * A press takes focus and forces the keyboard open, and the gesture is consumed. Every other
     * action gets the default View handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            requestFocus();

            input.showSoftInput(this, InputMethodManager.SHOW_FORCED);
            result = true;
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }

    /**
     * Ending the old animation first jumps it to its end value through setFocusLine, so the new
     * one starts from a settled mFocusLineLength.
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        if (mFocusAnim != null) {
            mFocusAnim.end();
        }
        if (gainFocus) {
            // Gaining focus grows the line toward the full width and opens the keyboard.
            mFocusAnim = ObjectAnimator.ofFloat(this, "FocusLine", mFocusLineLength, getWidth() - mRoundRadius * 2);
            input.showSoftInput(this, InputMethodManager.SHOW_FORCED);
        } else {
            // Losing focus shrinks the line back to 0 and closes the keyboard.
            mFocusAnim = ObjectAnimator.ofFloat(this, "FocusLine", mFocusLineLength, 0);
            input.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        // The overshoot interpolator carries the value briefly past its target before it settles,
        // over one second.
        mFocusAnim.setDuration(1000).setInterpolator(new OvershootInterpolator());
        mFocusAnim.start();
    }

    /**
     * Only the keyboard is hidden when the window loses focus; the view keeps its own focus and
     * its digits.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(hasWindowFocus == false){
            input.hideSoftInputFromWindow(getWindowToken(),0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pulled in by the 2 px stroke width, so the bottom and right lines stay inside the view.
        int w = getWidth() - 2;
        int h = getHeight() - 2;
        //边框

        canvas.drawLine(0, 0, w, 0, mBorderPaint); //上

        canvas.drawLine(0, h, w, h, mBorderPaint);

        // count + 1 lines, one at each box edge. With size 50 and count 10, they sit at x = 0, 50,
        // ..., 500.
        for (int i = 0; i <= count; ++i) {
            int posX = i * size;

            canvas.drawLine(posX, 0, posX, h, mBorderPaint); //左右的线（第一条线就是左边框）
        }
        // Only the boxes that hold a digit get text, starting from the left.
        for (int i = 0; i < result.size(); ++i) {
            Rect rect = new Rect(size * i, 0, size * (i + 1), h);
            drawNum(canvas, rect, String.valueOf(result.get(i)));
        }

    }

    /**
     * Draws the text centred horizontally by the CENTER alignment and vertically by the baseline
     * shift computed below.
     */
    private void drawNum(Canvas canvas, Rect rect, String content) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离

        // top is negative and bottom is positive, so this centres the glyph box. With centerY 25,
        // top -20 and bottom 6, the baseline is 25 + 10 - 3 = 32.
        int baseLineY = (int) (rect.centerY() - top / 2 - bottom / 2);

        canvas.drawText(content, rect.centerX(), baseLineY, mTextPaint);
    }

    /**
     * Returning true lets the input method treat this plain View as a text target and attach to
     * it.
     */
    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    /**
     * Asks for a numeric keyboard with a Done action. The connection is created with fullEditor
     * false.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new MyInputConnection(this, false);
    }

    /**
     * May stay null, in which case digits are still stored but nothing is reported.
     */
    private InputCallBack inputCallBack;

    public void setInputCallBack(InputCallBack inputCallBack) {
        this.inputCallBack = inputCallBack;
    }

    /**
     * Empties the digits and redraws without notifying inputCallBack.
     */
    public void clearResult(){
        result.clear();
        invalidate();
    }

    /**
     * Handles only key-down events without shift. Digits, DEL and ENTER are consumed; any other
     * key is left to the system.
     */
    class MyKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // KEYCODE_0..KEYCODE_9 are consecutive, so keyCode - KEYCODE_0 is the digit. Key-up
            // events and shifted presses fall through as unhandled.
            if (event.getAction() == KeyEvent.ACTION_DOWN && !event.isShiftPressed()) {
                // KEYCODE_0 to KEYCODE_9 are consecutive, so the subtraction below yields the
                // digit itself.
                if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {

                    // Once count digits are held, further digits are swallowed: they still return
                    // true, but nothing changes.
                    if (result.size() < count) {
                        result.add(keyCode - KeyEvent.KEYCODE_0);
                        invalidate();
                        // Reports after each accepted digit, so the digit that fills the last box
                        // triggers onInputFinish.
                        ensureFinishInput();
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // Deleting from an empty list does nothing. A deletion redraws but does not
                    // call inputCallBack.
                    if (!result.isEmpty()) {
                        result.remove(result.size() - 1);
                        invalidate();
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    // ENTER reports the current state again: onInputFinish if all boxes are full,
                    // otherwise onTyping.
                    ensureFinishInput();

                    return true;
                }
                return false;
            }
            return false;
        }

        /**
         * With count 4 and digits [1, 2, 3, 4], the callback gets onInputFinish("1234"). With only
         * three digits, it gets onTyping(3).
         */
        void ensureFinishInput() {
            if (inputCallBack != null) {
                if (result.size() == count) {
                    StringBuffer sb = new StringBuffer();
                    for (int i : result) {
                        sb.append(i);
                    }
                    inputCallBack.onInputFinish(sb.toString());
                }else {
                    inputCallBack.onTyping(result.size());
                }
            }
        }
    }

    /**
     * Connection handed to the input method; only backspace handling is changed from the base
     * class.
     */
    class MyInputConnection extends BaseInputConnection {
        public MyInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }


        //提交文本的时候会调用该方法
        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return super.commitText(text, newCursorPosition);
        }

        /**
         * The input method's backspace arrives as a text deletion rather than a key. Rewriting it
         * as DEL key events makes it reach MyKeyListener and remove the last digit.
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            boolean result = false;
            if (beforeLength == 1 && afterLength == 0) {

                // The key-up event is sent only if the key-down was accepted, because of the
                // short-circuit &&.
                result = super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else {
                // Any other deletion goes to the base class and leaves result untouched.
                result = super.deleteSurroundingText(beforeLength, afterLength);
            }
            return result;
        }

    }

    /**
     * 自定义属性，实现动画
     */
    public void setFocusLine(float length) {
        // ObjectAnimator in onFocusChanged finds this setter through the property name "FocusLine"
        // and calls it on each frame.
        mFocusLineLength = length;
        invalidate();
    }

    /**
     * onTyping receives how many digits are entered so far. onInputFinish receives all count
     * digits joined into one string.
     */
    public interface InputCallBack{
        void onTyping(int count);
        void onInputFinish(String text);
    }

    /**
     * Joins whatever digits are held, from zero to count of them, so it returns an empty string
     * when none have been entered.
     */
    public String getText(){
        StringBuffer sb = new StringBuffer();
        for(int i:result){
            sb.append(i);
        }
        return sb.toString();
    }

}
