package com.qualeza.latte;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 出错时结束下拉刷新和列表的加载更多，再按 GlobleError 处理
 */
public class GlobleSmartRefreshRecyclerError extends GlobleSmartRefreshError {

    private final BaseQuickAdapter ADAPTER;

    public GlobleSmartRefreshRecyclerError(BaseQuickAdapter adapter, SmartRefreshLayout refreshLayout) {
        super(refreshLayout);
        this.ADAPTER = adapter;
    }

    /**
     * The page counters of the callers advance only on success, so the next load-more asks for
     * the same page again.
     */
    @Override
    public void onError(int code, String msg) {
        if (ADAPTER != null) {
            ADAPTER.loadMoreComplete();
        }
        super.onError(code, msg);
    }
}
