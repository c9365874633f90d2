/*
 * Holds typed references to the views of the item_order_home_good layout, so callers reach the
 * image and the four text views without repeated lookups. Both inflate overloads end in bind. bind
 * finds each child by id in a fixed order, throws naming the first absent one, and otherwise
 * builds an immutable holder. Its getRoot returns the layout's top ConstraintLayout, and because
 * the views are found once, later reads of the fields cost no search.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemOrderHomeGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivGood;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodNumber;

  @NonNull
  public final TextView tvGoodStandard;

  @NonNull
  public final TextView tvMoney;

  private ItemOrderHomeGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivGood, @NonNull TextView tvGoodName,
      @NonNull TextView tvGoodNumber, @NonNull TextView tvGoodStandard,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.ivGood = ivGood;
    this.tvGoodName = tvGoodName;
    this.tvGoodNumber = tvGoodNumber;
    this.tvGoodStandard = tvGoodStandard;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHomeGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHomeGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching
    // happens separately below, which keeps the returned root the inflated view itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_order_home_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHomeGoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivGood;
      ShapeableImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvGoodNumber;
      TextView tvGoodNumber = rootView.findViewById(id);
      if (tvGoodNumber == null) {
        break missingId;
      }

      id = R.id.tvGoodStandard;
      TextView tvGoodStandard = rootView.findViewById(id);
      if (tvGoodStandard == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemOrderHomeGoodBinding((ConstraintLayout) rootView, ivGood, tvGoodName,
          tvGoodNumber, tvGoodStandard, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
