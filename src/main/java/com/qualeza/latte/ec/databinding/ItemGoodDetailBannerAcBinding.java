/*
 * Binds the item_good_detail_banner_ac layout, whose RelativeLayout root holds a single
 * ConvenientBanner. inflate builds the tree and calls bind, which finds the banner by id and hands
 * it and the root to the private constructor. A missing banner makes bind throw instead of
 * returning.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualeza.latte.ec.R;

public final class ItemGoodDetailBannerAcBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner bannerRecyclerItem;

  private ItemGoodDetailBannerAcBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner bannerRecyclerItem) {
    this.rootView = rootView;
    this.bannerRecyclerItem = bannerRecyclerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDetailBannerAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDetailBannerAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; the explicit addView
    // below then attaches only on request, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.item_good_detail_banner_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodDetailBannerAcBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // banner_recycler_item is the only required child, so on failure id always names it.
      id = R.id.banner_recycler_item;
      ConvenientBanner bannerRecyclerItem = rootView.findViewById(id);
      if (bannerRecyclerItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here after the
      // banner lookup has already succeeded.
      return new ItemGoodDetailBannerAcBinding((RelativeLayout) rootView, bannerRecyclerItem);
    }
    // Converts the id to its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
