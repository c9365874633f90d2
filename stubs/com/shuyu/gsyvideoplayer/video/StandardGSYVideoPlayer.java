// Plain stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served here): a FrameLayout that
// keeps its source and a play state but decodes nothing. It shows a cover layer (setThumbImageView)
// until it plays; a tap on the cover starts it. Full screen moves the view into its activity's
// content.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    protected String mUrl;
    protected String mTitle;
    protected boolean mCache;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected boolean mIfCurrentIsFullscreen;
    /**
     * Holds the cover view; shown while not playing.
     */
    protected final FrameLayout mThumbImageViewLayout;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbImageViewLayout = new FrameLayout(context);
        mThumbImageViewLayout.setOnClickListener(v -> startPlayLogic());
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Takes a new source and goes back to the cover. cacheWithPlay would play through the video
     * cache; title is the caption.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        onVideoReset();
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPlayLogic() {
        if (mUrl == null) {
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        mCurrentState = CURRENT_STATE_PLAYING;
        mThumbImageViewLayout.setVisibility(GONE);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    /**
     * Stops and shows the cover again.
     */
    public void onVideoReset() {
        mCurrentState = CURRENT_STATE_NORMAL;
        mThumbImageViewLayout.setVisibility(VISIBLE);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * Moves this player over the whole content of context's activity; the bars are left as they
     * are. GSYVideoManager.backFromWindowFull brings it back.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen || !(context instanceof Activity) || !(getParent() instanceof ViewGroup)) {
            return this;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIfCurrentIsFullscreen = true;
        GSYVideoManager.instance().setCurrentPlayer(this);
        return this;
    }

    public void clearFullscreen() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        mIfCurrentIsFullscreen = false;
    }
}
