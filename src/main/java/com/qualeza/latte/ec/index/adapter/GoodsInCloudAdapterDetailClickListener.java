/*
 * Holds the values of one in-cloud goods row, captured when the row is bound: combo state,
 * quantity, the item entity and its extend list. On click it passes them, with the clicked view,
 * to GoodsInCloudAdapter.showDetailGoodsBase. The fields are final, so a recycled row needs a new
 * instance to act on its new item.
 */
package com.qualeza.latte.ec.index.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.qualeza.latte.ui.recycler.MultipleItemEntity;

import java.util.List;

public final class GoodsInCloudAdapterDetailClickListener implements View.OnClickListener {
    /**
     * Parameter order matches the order in which onClick passes the values on, with the holder
     * coming after the layout position. extend99 is a raw List, so its element type is not checked
     * here.
     */
    public GoodsInCloudAdapterDetailClickListener(final GoodsInCloudAdapter adapter, final AppCompatTextView tagView, final int stock, final int inCart, final ConstraintLayout  operateLayout, int is_comb_goods, final int tag, int number, final List extend99, final MultipleItemEntity entity, String goodsId, String skuId, final int layoutPosition, BaseViewHolder helper) {
        this.adapter =adapter;
        this.tagView = tagView;
        this.stock = stock;
        this.inCart = inCart;
        this.operateLayout =operateLayout;
        this.isCombGoods = is_comb_goods;
        this.tag = tag;
        this.number = number;
        this.extend99 = extend99;
        this.entity = entity;
        this.goodsId = goodsId;
        this.skuId = skuId;
        this.position = layoutPosition;
        this.holder = helper;
    }
    final public  GoodsInCloudAdapter adapter;

    final public AppCompatTextView tagView;
    final public int stock;
    final public int inCart;
    final public ConstraintLayout  operateLayout ;
    final public int isCombGoods;
    final public int tag;
    final public int number;
    final  public int position;
    final public String goodsId;
    final public List extend99;
    final public MultipleItemEntity entity;
    final public String skuId ;
        final public BaseViewHolder holder;

    @Override
    public final void onClick(View it) {


        // The clicked view goes last so the adapter can tell which control fired.
        adapter.showDetailGoodsBase(tagView, stock, inCart, operateLayout, isCombGoods, tag, number, extend99, entity, goodsId,  skuId,position, holder,it);
    }
}
