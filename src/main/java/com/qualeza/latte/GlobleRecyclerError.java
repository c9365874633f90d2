/*
 * Marks the adapter's load-more as complete, when an adapter was given, then hands the code and
 * message to GlobleError for its toast and token handling.
 */
package com.qualeza.latte;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 出错时结束列表的加载更多，再按 GlobleError 处理
 */
public class GlobleRecyclerError extends GlobleError {

    private final BaseQuickAdapter ADAPTER;

    public GlobleRecyclerError(BaseQuickAdapter adapter) {
        this.ADAPTER = adapter;
    }

    @Override
    public void onError(int code, String msg) {
        if (ADAPTER != null) {
            ADAPTER.loadMoreComplete();
        }
        super.onError(code, msg);
    }
}
