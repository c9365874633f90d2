/*
 * Binds the item_multiple_banner layout: a RelativeLayout root containing a ConvenientBanner, a
 * CountdownView, a LinearLayoutCompat and three AppCompatTextViews. inflate produces the tree and
 * bind looks the six children up by ID, in field order, stopping at the first absent one with a
 * NullPointerException that names it. All six are required, so a layout lacking any of them cannot
 * be bound.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.qualeza.latte.ui.R;

public final class ItemMultipleBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConvenientBanner bannerRecyclerItem;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final LinearLayoutCompat itemPtLinear;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvPersonNumber;

  @NonNull
  public final AppCompatTextView tvRightCountTitle;

  private ItemMultipleBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ConvenientBanner bannerRecyclerItem, @NonNull CountdownView countdownView,
      @NonNull LinearLayoutCompat itemPtLinear, @NonNull AppCompatTextView tvIndex,
      @NonNull AppCompatTextView tvPersonNumber, @NonNull AppCompatTextView tvRightCountTitle) {
    this.rootView = rootView;
    this.bannerRecyclerItem = bannerRecyclerItem;
    this.countdownView = countdownView;
    this.itemPtLinear = itemPtLinear;
    this.tvIndex = tvIndex;
    this.tvPersonNumber = tvPersonNumber;
    this.tvRightCountTitle = tvRightCountTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters during inflation; the view is attached
    // afterwards, only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each sets id first, so if both tvIndex and tvPersonNumber
    // were absent, the break at tvIndex fires and the message names only R.id.tvIndex.
    missingId: {
      id = R.id.banner_recycler_item;
      // The declared ConvenientBanner type acts as a cast on the generic findViewById result, so a
      // different view class under this ID throws ClassCastException instead.
      ConvenientBanner bannerRecyclerItem = rootView.findViewById(id);
      if (bannerRecyclerItem == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = rootView.findViewById(id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.item_pt_linear;
      LinearLayoutCompat itemPtLinear = rootView.findViewById(id);
      if (itemPtLinear == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      AppCompatTextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvPersonNumber;
      AppCompatTextView tvPersonNumber = rootView.findViewById(id);
      if (tvPersonNumber == null) {
        break missingId;
      }

      id = R.id.tvRightCountTitle;
      AppCompatTextView tvRightCountTitle = rootView.findViewById(id);
      if (tvRightCountTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root cast requires the layout root to be
      // a RelativeLayout.
      return new ItemMultipleBannerBinding((RelativeLayout) rootView, bannerRecyclerItem,
          countdownView, itemPtLinear, tvIndex, tvPersonNumber, tvRightCountTitle);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
