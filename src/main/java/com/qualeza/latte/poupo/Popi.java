/*
 * A queued popup entry that wraps a BasePopupWindow with a priority, an id and a description,
 * built through its Builder. show enqueues it with the PopManager singleton and starts display
 * only when this entry is at the head. The Builder hooks each popup's dismissal to PopManager.
 * compareTo orders entries by ascending priority value.
 */
package com.qualeza.latte.poupo;

import android.content.Context;
import android.util.Log;

import razerdp.basepopup.BasePopupWindow;

public class Popi implements Comparable<Popi> {
    private static final String TAG = "Popi";
    private int priority;//优先级
    private long popId;
    private BasePopupWindow mPopLayerView;
    private String mPopDesc;

    /**
     * Copies the builder's fields; the builder's Context is not kept.
     */
    public Popi(Builder builder) {
        this.priority = builder.mPriority;
        this.popId = builder.mPopId;
        this.mPopDesc = builder.mPopDesc;
        this.mPopLayerView = builder.mPopLayerView;
    }

    /**
     * 将Popi 加入队列
     */
    public void pushToQueue() {
        PopManager.getInstance().pushToQueue(this);
    }

    /**
     * 显示弹窗
     * show pop worker
     */
    public void show() {
        // show enqueues itself, so it needs no prior pushToQueue call. When the entry is not at
        // the head it only logs and stays queued.
        PopManager.getInstance().pushToQueue(this);
        if (PopManager.getInstance().isPopiFirstTheQueue(this)) {
            Log.d(TAG, "show: isFirst:" + mPopDesc);
            PopManager.getInstance().showNextPopi();
        } else {
            Log.d(TAG, "show: isNotFirst:" + mPopDesc);
        }
    }

    public static Builder getBuilder() {
        return new Builder();
    }


    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getPopId() {
        return popId;
    }

    public void setPopId(long popId) {
        this.popId = popId;
    }

    public BasePopupWindow getPop() {
        return mPopLayerView;
    }

    /**
     * 构造器
     */
    public static class Builder {
        /**
         * Taken from the popup in setLayerView, unless setContext overrides it later.
         */
        private Context mContext;
        private long mPopId;
        private BasePopupWindow mPopLayerView;
        private int mPriority;
        private String mPopDesc;

        /**
         * set pop widget
         */
        public Builder setLayerView(BasePopupWindow pop) {
            // pop must be non-null, since its context is read and a dismiss listener is registered
            // on it.
            this.mPopLayerView = pop;
            this.mContext = pop.getContext();
            pop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every dismissal of this popup is reported to PopManager.
                    PopManager.getInstance().onPopDimiss();//当层显示时候，消失的回调
                }
            });
            return this;
        }

        public String getPopDesc() {
            return mPopDesc;
        }

        /**
         * 设置弹窗的描述
         */
        public Builder setPopDesc(String mPopDesc) {
            this.mPopDesc = mPopDesc;
            return this;
        }

        public Context getContext() {
            return mContext;
        }

        public void setContext(Context mContext) {
            this.mContext = mContext;
        }

        public Builder setPopId(long id) {
            this.mPopId = id;
            return this;
        }

        /**
         * 设置Priority
         */
        public Builder setPriority(int mPriority) {
            this.mPriority = mPriority;
            return this;
        }

        /**
         * Unset fields give priority 0, id 0 and a null popup and description.
         */
        public Popi build() {
            return new Popi(this);
        }

    }

    @Override
    public int compareTo(Popi other) {
        if (priority > other.getPriority()) {
            return 1;
        } else if (priority < other.getPriority()) {
            return -1;
        } else {
            return 0;
        }
    }

}
