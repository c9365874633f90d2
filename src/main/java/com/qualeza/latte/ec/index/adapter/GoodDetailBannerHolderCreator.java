/*
 * Gives the banner carousel a new GoodDetailBannerHolder each time it asks for one, passing on the
 * context captured at construction so every holder loads images with it.
 */
package com.qualeza.latte.ec.index.adapter;

import android.content.Context;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

public class GoodDetailBannerHolderCreator implements CBViewHolderCreator<GoodDetailBannerHolder> {

    private Context mContext;

    public GoodDetailBannerHolderCreator(Context context) {
        this.mContext = context;
    }

    @Override
    public GoodDetailBannerHolder createHolder() {
        return new GoodDetailBannerHolder(mContext);
    }
}
