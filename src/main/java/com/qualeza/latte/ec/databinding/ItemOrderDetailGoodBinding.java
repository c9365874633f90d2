/*
 * Binds the item_order_detail_good layout, a ConstraintLayout root, to ten required descendants.
 * These are an IconTextView with a separate click-area View, a nested ConstraintLayout, an
 * AppCompatTextView, a RecyclerView, a ShapeableImageView and four plain TextViews. The
 * constructor is private, and bind is its only caller, reached directly or from the inflate
 * overloads after they create the tree. Every public field is therefore non-null once an instance
 * exists. Lookups run in a fixed order and stop at the first absent ID, which the thrown exception
 * names.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.joanzapata.iconify.widget.IconTextView;

public final class ItemOrderDetailGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itemCloudComArrow;

  /**
   * Declared as a plain View, so only View members such as click listeners are usable without a
   * cast. It is looked up independently of the IconTextView above it.
   */
  @NonNull
  public final View itemCloudComArrowClick;

  @NonNull
  public final ConstraintLayout itemCloudComCly;

  @NonNull
  public final AppCompatTextView itemCloudComTitle;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView. Callers must supply both
   * before it displays any rows.
   */
  @NonNull
  public final RecyclerView itemCloudList;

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

  private ItemOrderDetailGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itemCloudComArrow, @NonNull View itemCloudComArrowClick,
      @NonNull ConstraintLayout itemCloudComCly, @NonNull AppCompatTextView itemCloudComTitle,
      @NonNull RecyclerView itemCloudList, @NonNull ShapeableImageView ivGood,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodNumber,
      @NonNull TextView tvGoodStandard, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.itemCloudComArrow = itemCloudComArrow;
    this.itemCloudComArrowClick = itemCloudComArrowClick;
    this.itemCloudComCly = itemCloudComCly;
    this.itemCloudComTitle = itemCloudComTitle;
    this.itemCloudList = itemCloudList;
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
  public static ItemOrderDetailGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because the parent only lends layout
    // params during inflation. The explicit addView below does the attaching and dereferences
    // parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailGoodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one. A missing view breaks
    // out of the labeled block with id still naming it. For example, if item_cloud_com_title is
    // absent, the first three views were found. item_cloud_list and the five after it are never
    // searched, and the message reports item_cloud_com_title's resource name.
    missingId: {
      id = R.id.item_cloud_com_arrow;
      IconTextView itemCloudComArrow = rootView.findViewById(id);
      if (itemCloudComArrow == null) {
        break missingId;
      }

      id = R.id.item_cloud_com_arrow_click;
      View itemCloudComArrowClick = rootView.findViewById(id);
      if (itemCloudComArrowClick == null) {
        break missingId;
      }

      id = R.id.item_cloud_com_cly;
      ConstraintLayout itemCloudComCly = rootView.findViewById(id);
      if (itemCloudComCly == null) {
        break missingId;
      }

      id = R.id.item_cloud_com_title;
      AppCompatTextView itemCloudComTitle = rootView.findViewById(id);
      if (itemCloudComTitle == null) {
        break missingId;
      }

      id = R.id.item_cloud_list;
      RecyclerView itemCloudList = rootView.findViewById(id);
      if (itemCloudList == null) {
        break missingId;
      }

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

      return new ItemOrderDetailGoodBinding((ConstraintLayout) rootView, itemCloudComArrow,
          itemCloudComArrowClick, itemCloudComCly, itemCloudComTitle, itemCloudList, ivGood,
          tvGoodName, tvGoodNumber, tvGoodStandard, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
