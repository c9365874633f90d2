/*
 * Binds the item_good_detail_banner layout: a RelativeLayout root holding a ConvenientBanner and a
 * text view named tvIndex. inflate creates the tree and calls bind. bind looks up the banner first
 * and then tvIndex, and the private constructor stores both along with the root. If either lookup
 * returns null, bind throws and no binding is created.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualeza.latte.ec.R;

public final class ItemGoodDetailBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner bannerRecyclerItem;

  @NonNull
  public final AppCompatTextView tvIndex;

  private ItemGoodDetailBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner bannerRecyclerItem, @NonNull AppCompatTextView tvIndex) {
    this.rootView = rootView;
    this.bannerRecyclerItem = bannerRecyclerItem;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; the root is attached by the
    // addView below when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_good_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the ordering: if both children are missing, only banner_recycler_item is reported,
   * because the first break leaves id at that value before tvIndex is ever checked.
   */
  @NonNull
  public static ItemGoodDetailBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.banner_recycler_item;
      ConvenientBanner bannerRecyclerItem = rootView.findViewById(id);
      if (bannerRecyclerItem == null) {
        break missingId;
      }

      // Reassigning id before this lookup is what lets a missing tvIndex be reported by its own
      // name rather than the banner's.
      id = R.id.tvIndex;
      AppCompatTextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      // Both lookups passed; the RelativeLayout cast of the root is the last step that can fail.
      return new ItemGoodDetailBannerBinding((RelativeLayout) rootView, bannerRecyclerItem,
          tvIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
