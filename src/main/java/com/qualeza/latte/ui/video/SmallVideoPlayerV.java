package com.qualeza.latte.ui.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of item_video_full, a layout no screen shows: a plain player.
 */
public class SmallVideoPlayerV extends StandardGSYVideoPlayer {

    public SmallVideoPlayerV(Context context) {
        super(context);
    }

    public SmallVideoPlayerV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
