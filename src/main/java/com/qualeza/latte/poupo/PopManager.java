package com.qualeza.latte.poupo;

import java.util.PriorityQueue;

/**
 * Shows the queued popups one at a time, the lowest priority value first. The next one is shown
 * when the one on screen is dismissed.
 */
public class PopManager {

    private final PriorityQueue<Popi> mQueue = new PriorityQueue<>();
    /**
     * The popup on screen, out of the queue; null when none is shown.
     */
    private Popi mShowing = null;

    private PopManager() {
    }

    public static PopManager getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final PopManager INSTANCE = new PopManager();
    }

    /**
     * An entry whose popId is already queued or on screen is not queued again, so a pushToQueue
     * before show keeps a single entry.
     */
    public void pushToQueue(Popi popi) {
        if (mShowing != null && mShowing.getPopId() == popi.getPopId()) {
            return;
        }
        for (Popi queued : mQueue) {
            if (queued.getPopId() == popi.getPopId()) {
                return;
            }
        }
        mQueue.offer(popi);
    }

    public boolean isPopiFirstTheQueue(Popi popi) {
        final Popi first = mQueue.peek();
        return first != null && first.getPopId() == popi.getPopId();
    }

    /**
     * Does nothing while a popup is on screen; its dismissal shows the next.
     */
    public void showNextPopi() {
        if (mShowing != null) {
            return;
        }
        mShowing = mQueue.poll();
        if (mShowing != null) {
            mShowing.getPop().showPopupWindow();
        }
    }

    public void onPopDimiss() {
        mShowing = null;
        showNextPopi();
    }
}
