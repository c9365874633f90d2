/*
 * Binds the item_order_home layout, whose root is a CardView, to fifteen typed child references.
 * They include a RecyclerView, a LinearLayoutCompat, image views, a nested ConstraintLayout, and
 * plain and bold text views. The inflate overloads build the tree and hand it to bind. bind runs
 * fourteen ID lookups in a fixed order and uses the root itself for the fifteenth. A successful
 * bind leaves every field non-null, and a failed one throws naming the first missing ID. getRoot
 * and layoutItem return the same CardView.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class ItemOrderHomeBinding implements ViewBinding {
  /**
   * Typed as CardView rather than ConstraintLayout. getRoot therefore returns a CardView, and bind
   * accepts only trees whose root is a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView goodList;

  @NonNull
  public final LinearLayoutCompat groupTrackInfo;

  @NonNull
  public final ImageView ivAddressIcon;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ConstraintLayout layoutContent;

  /**
   * Refers to the same CardView as rootView. bind assigns it from the root without any ID search,
   * so it can never cause a missing-view exception.
   */
  @NonNull
  public final CardView layoutItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvAddressStatus;

  /**
   * tvBlue, tvGray and tvStatus are TextBoldView while the other text fields are plain TextViews.
   * Code that needs TextBoldView members works only through these three.
   */
  @NonNull
  public final TextBoldView tvBlue;

  @NonNull
  public final TextBoldView tvGray;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextBoldView tvStatus;

  private ItemOrderHomeBinding(@NonNull CardView rootView, @NonNull RecyclerView goodList,
      @NonNull LinearLayoutCompat groupTrackInfo, @NonNull ImageView ivAddressIcon,
      @NonNull ImageFilterView ivAvatar, @NonNull ConstraintLayout layoutContent,
      @NonNull CardView layoutItem, @NonNull TextView tvAddress, @NonNull TextView tvAddressInfo,
      @NonNull TextView tvAddressStatus, @NonNull TextBoldView tvBlue, @NonNull TextBoldView tvGray,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyTitle, @NonNull TextView tvOrderSn,
      @NonNull TextBoldView tvStatus) {
    this.rootView = rootView;
    this.goodList = goodList;
    this.groupTrackInfo = groupTrackInfo;
    this.ivAddressIcon = ivAddressIcon;
    this.ivAvatar = ivAvatar;
    this.layoutContent = layoutContent;
    this.layoutItem = layoutItem;
    this.tvAddress = tvAddress;
    this.tvAddressInfo = tvAddressInfo;
    this.tvAddressStatus = tvAddressStatus;
    this.tvBlue = tvBlue;
    this.tvGray = tvGray;
    this.tvMoney = tvMoney;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvOrderSn = tvOrderSn;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, addView below adds the
    // root, which needs a non-null parent. When a parent is given but attachToParent is false, the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_order_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goodList;
      RecyclerView goodList = rootView.findViewById(id);
      if (goodList == null) {
        break missingId;
      }

      id = R.id.groupTrackInfo;
      LinearLayoutCompat groupTrackInfo = rootView.findViewById(id);
      if (groupTrackInfo == null) {
        break missingId;
      }

      id = R.id.ivAddressIcon;
      ImageView ivAddressIcon = rootView.findViewById(id);
      if (ivAddressIcon == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      ConstraintLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // No findViewById call is made because the root is the CardView itself. This cast fails with
      // ClassCastException only if the inflated root is another type, and id is left unchanged.
      CardView layoutItem = (CardView) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressInfo;
      TextView tvAddressInfo = rootView.findViewById(id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvAddressStatus;
      TextView tvAddressStatus = rootView.findViewById(id);
      if (tvAddressStatus == null) {
        break missingId;
      }

      id = R.id.tvBlue;
      TextBoldView tvBlue = rootView.findViewById(id);
      if (tvBlue == null) {
        break missingId;
      }

      id = R.id.tvGray;
      TextBoldView tvGray = rootView.findViewById(id);
      if (tvGray == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoneyTitle;
      TextView tvMoneyTitle = rootView.findViewById(id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderSn;
      TextView tvOrderSn = rootView.findViewById(id);
      if (tvOrderSn == null) {
        break missingId;
      }

      // tvStatus is the last lookup. If it alone is missing, fourteen views were already resolved.
      // The exception then names tvStatus in getResourceName's package:type/entry form.
      id = R.id.tvStatus;
      TextBoldView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView and layoutItem both receive the same CardView. This repeated cast cannot fail
      // because the earlier one already succeeded.
      return new ItemOrderHomeBinding((CardView) rootView, goodList, groupTrackInfo, ivAddressIcon,
          ivAvatar, layoutContent, layoutItem, tvAddress, tvAddressInfo, tvAddressStatus, tvBlue,
          tvGray, tvMoney, tvMoneyTitle, tvOrderSn, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
