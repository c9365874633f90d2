package com.qualeza.latte.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "send verification code" button. startCountDown() disables it and counts down from 60
 * seconds ("60s", "59s" ...); at the end it shows its original text again, is enabled, and the
 * OnTimeEndListener is called. While counting, enableClick(true) has no effect, so a valid phone
 * number typed meanwhile can't re-enable it early.
 */
public class VerifyCodeTextView extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private CountDownTimer mTimer;
    private CharSequence mOriginText;
    private OnTimeEndListener mOnTimeEndListener;

    public VerifyCodeTextView(Context context) {
        super(context);
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableClick(boolean enable) {
        if (enable && mTimer != null) return;
        setEnabled(enable);
        // Greyed while it can't be pressed.
        setAlpha(enable ? 1f : 0.5f);
    }

    public void startCountDown() {
        if (mTimer != null) return;
        mOriginText = getText();
        enableClick(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setText(mOriginText);
                enableClick(true);
                if (mOnTimeEndListener != null) mOnTimeEndListener.onTimeEnd(VerifyCodeTextView.this);
            }
        }.start();
    }

    public void setOnTimeEndListener(OnTimeEndListener onTimeEndListener) {
        mOnTimeEndListener = onTimeEndListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mOriginText);
            enableClick(true);
        }
        super.onDetachedFromWindow();
    }

    public interface OnTimeEndListener {
        void onTimeEnd(VerifyCodeTextView view);
    }
}
