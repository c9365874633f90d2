/*
 * Holds one goods row's values, captured when the row is bound, and on click hands them with the
 * clicked view to GoodsAdapter.showDetailGoodsBase, which does the work. All fields are final, so
 * a rebound row needs a new listener to carry its new stock, cart state or position.
 */
package com.qualeza.latte.ec.index.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;

public final class GoodsAdapterDetailClickListener implements View.OnClickListener {
    /**
     * Arguments are stored as given, and onClick passes them back in this same order with the
     * clicked view added last.
     */
    public GoodsAdapterDetailClickListener(final GoodsAdapter adapter, final AppCompatTextView tagView, final int stock, final int inCart, final String goodsId, final String skuId, final int tag, final ConstraintLayout operateLayout, final BaseViewHolder helper, final int layoutPosition) {
        this.adapter =adapter;
        this.tagView = tagView;
        this.stock = stock;
        this.inCart = inCart;
        this.goodsId = goodsId;
        this.skuId = skuId;
        this.tag = tag;
        this.layout = operateLayout;
        this.holder = helper;
        this.position = layoutPosition;
    }
    final public GoodsAdapter adapter;
    final public AppCompatTextView tagView;
    final public int stock;
    final public int inCart;
    final public String goodsId;
    final public int tag;
    final public String skuId;
    final public ConstraintLayout layout;
    final public BaseViewHolder holder;

    public final int  position;

    @Override
    public final void onClick(View it) {

    adapter. showDetailGoodsBase( tagView, stock, inCart, goodsId, skuId, tag,layout, holder, position, it);
    }
}
