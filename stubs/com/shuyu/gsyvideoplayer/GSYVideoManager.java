// Plain stand-in for GSYVideoPlayer's GSYVideoManager (not served here): no media is decoded; it
// knows the player that last started playing, and pause, resume and leaving full screen act on that
// player's state. The mute flag is kept here for the players to read.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private WeakReference<StandardGSYVideoPlayer> currentPlayer = new WeakReference<>(null);
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return currentPlayer.get();
    }

    /**
     * Called by a player that starts playing; a different player that was current goes back to its
     * cover, as only one plays at a time.
     */
    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer previous = currentPlayer.get();
        if (previous != null && previous != player) {
            previous.onVideoReset();
        }
        currentPlayer = new WeakReference<>(player);
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public static void onPause() {
        StandardGSYVideoPlayer player = instance().getCurrentPlayer();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        StandardGSYVideoPlayer player = instance().getCurrentPlayer();
        if (player != null) {
            player.onVideoResume();
        }
    }

    /**
     * If the current player is full screen in context's activity, it goes back to its place and
     * true is returned (the back press is used up); otherwise false.
     */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = instance().getCurrentPlayer();
        if (player == null || !player.isIfCurrentIsFullscreen()
                || activityOf(context) != activityOf(player.getContext())) {
            return false;
        }
        player.clearFullscreen();
        return true;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
