package com.tortevia.library.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown like android.os.CountDownTimer (start, cancel, onTick, onFinish on the main thread)
 * that also tells whether it is running. It does not extend CountDownTimer because that class's
 * start() and cancel() are final, and isFinished() must turn true again on cancel(): the login
 * screens cancel the countdown when sending a code fails and then rely on isFinished().
 */
public class MyCountDownTimer {

    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStopTimeInFuture;
    private boolean mFinished = true;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                mFinished = true;
                onFinish();
            } else {
                onTick(millisLeft);
                mHandler.postDelayed(this, Math.min(millisLeft, mCountDownInterval));
            }
        }
    };

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
    }

    /**
     * Starts (or restarts) the countdown; the first onTick follows at once.
     */
    public MyCountDownTimer start() {
        mHandler.removeCallbacks(mTick);
        mFinished = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.post(mTick);
        return this;
    }

    /**
     * Stops the countdown without calling onFinish.
     */
    public void cancel() {
        mHandler.removeCallbacks(mTick);
        mFinished = true;
    }

    /**
     * True before the first start, after finishing and after cancel; false while counting down.
     */
    public boolean isFinished() {
        return mFinished;
    }

    public void onTick(long millisUntilFinished) {
    }

    public void onFinish() {
    }
}
