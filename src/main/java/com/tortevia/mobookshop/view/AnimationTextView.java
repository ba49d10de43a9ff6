/*
 * Shows a number that animates to a target value over 500 ms with a fast-out-slow-in curve.
 * setValue stores the value and builds a Float or Integer animation; any other type leaves the
 * previously built animation in place. start() runs whatever animation was built last, and each
 * frame rewrites the text as prefix, number, suffix.
 */
package com.tortevia.mobookshop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.tortevia.library.utils.Utils;

public class AnimationTextView extends AppCompatTextView {

    private TextAnimation mAnimation;
    private Object        mValue;

    public AnimationTextView(Context context) {
        super(context);
    }

    public AnimationTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Like setValue(Object), but appends sufText after the number; the prefix passed is always
     * empty.
     */
    public void setValue(Object value, String sufText) {
        mValue = value;
        if (value instanceof Float) {
            mAnimation = new FloatTextAnimation("", (Float) value, sufText);
        } else if (value instanceof Integer) {
            mAnimation = new IntegerTextAnimation("", (Integer) value, sufText);
        }
    }

    /**
     * Without a suffix, both prefix and suffix keep their empty-string defaults, so the text is
     * the bare number.
     */
    public void setValue(Object value) {
        mValue = value;
        if (value instanceof Float) {
            mAnimation = new FloatTextAnimation((Float) value);
        } else if (value instanceof Integer) {
            mAnimation = new IntegerTextAnimation((Integer) value);
        }
    }

    /**
     * Does nothing until setValue has been given a Float or Integer; each call builds and starts a
     * new ValueAnimator.
     */
    public void start() {
        if (mAnimation != null) {
            mAnimation.start();
        }
    }

    private interface TextAnimation {
        void start();
    }


    private class IntegerTextAnimation implements TextAnimation {

        private Integer value;
        private String  sufText = "";
        private String  preText = "";

        public IntegerTextAnimation(Integer value) {
            this.value = value;
        }

        public IntegerTextAnimation(String preText, Integer value, String sufText) {
            this.preText = preText;
            this.value = value;
            this.sufText = sufText;
        }

        @Override
        public void start() {
            // Integer division drops the last digit before scaling, so the count rises from about
            // 80%: 57 gives 57 / 10 * 8 = 40 and animates 40 to 57, while any value from 0 to 9
            // starts at 0.
            final int start = value / 10 * 8;
            ValueAnimator valueAnimator = ValueAnimator.ofInt(start, value);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new FastOutSlowInInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // This local value shadows the field and holds the current frame's number.
                    final int value = (int) animation.getAnimatedValue();
                    AnimationTextView.this.setText(preText + String.valueOf(value) + sufText);
                }
            });
            valueAnimator.start();
        }
    }

    private class FloatTextAnimation implements TextAnimation {

        private Float  value;
        private String sufText = "";
        private String preText = "";

        public FloatTextAnimation(Float value) {
            this.value = value;
        }

        public FloatTextAnimation(String preText, Float value, String sufText) {
            this.preText = preText;
            this.value = value;
            this.sufText = sufText;
        }

        @Override
        public void start() {
            // Dividing by 0.8 starts above the target, so floats count down: 8.0 starts at 10.0
            // and falls to 8.0.
            final float start = value / 0.8f;
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, value);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new FastOutSlowInInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final float value = (float) animation.getAnimatedValue();
                    // Each frame's float goes through Utils.round before being placed between
                    // prefix and suffix.
                    AnimationTextView.this.setText(preText + String.valueOf(Utils.round(value)) + sufText);
                }
            });
            valueAnimator.start();
        }
    }
}
