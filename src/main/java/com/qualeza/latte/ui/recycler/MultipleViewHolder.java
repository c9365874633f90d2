package com.qualeza.latte.ui.recycler;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The holder of MultipleItemEntity rows. The adapter creates it reflectively through the public
 * (View) constructor.
 */
public class MultipleViewHolder extends BaseViewHolder {

    public MultipleViewHolder(View view) {
        super(view);
    }
}
