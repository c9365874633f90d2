package com.qualeza.latte.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The video of the goods detail banner: a player with a cover picture and a sound switch.
 */
public class GoodDetailVideoPlayerWithMute extends StandardGSYVideoPlayer {

    private final ImageView mCover;

    public GoodDetailVideoPlayerWithMute(Context context) {
        this(context, null);
    }

    public GoodDetailVideoPlayerWithMute(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCover = new ImageView(context);
        mCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setThumbImageView(mCover);
    }

    /**
     * Shows the picture at url, with options applied, as the cover until the video plays.
     */
    public void loadCoverImage(String url, RequestOptions options) {
        Glide.with(getContext()).load(url).apply(options).into(mCover);
    }

    /**
     * Turns the sound of the playing video off (true) or on.
     */
    public void setMute(boolean mute) {
        GSYVideoManager.instance().setNeedMute(mute);
    }
}
