/*
 * A pull-to-refresh header for the SmartRefreshLayout library that scrubs a Lottie animation frame
 * by frame while the user drags, resumes it after release, and shows a status label for each
 * stage. The refresh layout drives it through onMoving, onStateChanged, onReleased,
 * onStartAnimator and onFinish. onMoving and onStateChanged are first forwarded to an optional
 * listener. onMoving records whether the user is still dragging in isDragged, which decides
 * whether the animation resumes. onFinish shows the result, then one second later resets the label
 * and cancels the animation.
 */
package com.qualeza.latte.ui.header;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.qualeza.latte.ui.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class LottieHeader extends LinearLayout implements RefreshHeader {
    private int textColor;

    private LottieAnimationView mAnimationView;
    private AppCompatTextView ptrTitleTv;
    View view;
    private OnHeaderRefreshListener listener;
    /**
     * Holds the isDragging flag from the most recent onMoving call; onReleased and onStartAnimator
     * resume the animation only when it is false.
     */
    private boolean isDragged = false;

    public LottieHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public LottieHeader(Context context) {
        this(context, null);
    }

    public LottieHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LottieHeaderView);
        // Falls back to the grey #60646B when the layout gives no header_text_color attribute.
        textColor = typedArray.getColor(R.styleable.LottieHeaderView_header_text_color, Color.parseColor("#60646B"));
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the content and returns this view, so view refers
        // to the header itself.
        view = inflater.inflate(R.layout.loading_lottie, this);
        //lottie动画控件
        mAnimationView = view.findViewById(R.id.loading_lottie);
        ptrTitleTv = view.findViewById(R.id.loading_title);
        ptrTitleTv.setTextColor(textColor);
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent,
                         int offset, int height, int maxDragHeight) {
        if (listener != null) {
            listener.onMoving(isDragging, percent, offset, height, maxDragHeight);
        }
        isDragged = isDragging;
        if (isDragging) {
            // Each 5% of drag progress advances one frame: percent 0.37 gives floor(7.4) = 7, and
            // a full pull of 1.0 gives frame 20; over-pulling past 1.0 keeps raising the frame.
            int curPosition = (int) Math.floor(percent / 0.05f);
            if (mAnimationView != null) {
                mAnimationView.setFrame(curPosition);
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        ptrTitleTv.setText("刷新中");
        // While the finger is still down, frames are set by onMoving, so resuming playback here
        // would fight that manual scrubbing.
        if (!isDragged) {
            mAnimationView.resumeAnimation();// 开始执行动画
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!isDragged) {
            mAnimationView.resumeAnimation();// 开始执行动画
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (success) {
            ptrTitleTv.setText("刷新成功");
        } else {
            ptrTitleTv.setText("刷新失败");

        }
        // The no-argument Handler posts to the calling thread's looper, so this runs on the thread
        // that called onFinish, one second later.
        new Handler().postDelayed(new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                ptrTitleTv.setText("下拉刷新");
                mAnimationView.cancelAnimation();// 停止动画播放
            }
        }, 1000);
        // Returning 1000 tells the refresh layout how many milliseconds to keep the finished
        // header shown, matching the delay of the reset above.
        return 1000;

    }


    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @NonNull
    @Override
    public View getView() {
        // Returns the inflated root, which is this layout, so it is never null once construction
        // completes.
        return view;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;//指定为平移，不能null
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (listener != null) {
            listener.onStateChanged(refreshLayout, oldState, newState);
        }
        //拉动控件时改变文字
        if (oldState == RefreshState.ReleaseToRefresh || newState == RefreshState.ReleaseToRefresh) {
            ptrTitleTv.setText("松开刷新");
        } else if (oldState == RefreshState.PullDownToRefresh) {
            ptrTitleTv.setText("下拉刷新");
        } else if (oldState == RefreshState.PullDownCanceled) {
            ptrTitleTv.setText("下拉刷新");
        }

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * Lets outside code observe drag progress and state changes; it receives each call before the
     * header updates its own label and frame.
     */
    public interface OnHeaderRefreshListener {
        void onMoving(boolean isDragging, float percent,
                      int offset, int height, int maxDragHeight);

        void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    }

    public void setListener(OnHeaderRefreshListener listener) {
        this.listener = listener;
    }

    public void setLottieTextColor(int color) {
        // The label is set during construction, so this guard only matters if it was not found in
        // the inflated layout.
        if (ptrTitleTv == null) {
            return;
        }
        ptrTitleTv.setTextColor(color);
    }
}
