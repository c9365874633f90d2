/*
 * On any error, closes both the pull-to-refresh and the load-more of the given layout as failed
 * (false), then lets GlobleError handle the code and message. A null layout is skipped.
 */
package com.qualeza.latte;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 出错时结束下拉刷新和上拉加载，再按 GlobleError 处理
 */
public class GlobleSmartRefreshError extends GlobleError {

    private final SmartRefreshLayout REFRESH_LAYOUT;

    public GlobleSmartRefreshError(SmartRefreshLayout refreshLayout) {
        this.REFRESH_LAYOUT = refreshLayout;
    }

    @Override
    public void onError(int code, String msg) {
        if (REFRESH_LAYOUT != null) {
            REFRESH_LAYOUT.finishRefresh(false);
            REFRESH_LAYOUT.finishLoadMore(false);
        }
        super.onError(code, msg);
    }
}
