/*
 * Exposes the item_order_detail_good_reword layout through final, typed references: a
 * ConstraintLayout root plus eleven required child views. These are an icon arrow and its click
 * View, a nested ConstraintLayout and its title, a RecyclerView, a ShapeableImageView and five
 * TextViews. The view set matches ItemOrderDetailGoodBinding with tvTag added. The two classes
 * share only the ViewBinding interface, so code written against one cannot accept the other
 * unchanged. Both inflate overloads create the tree and delegate to bind, which resolves all
 * eleven IDs before constructing the holder.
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

public final class ItemOrderDetailGoodRewordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itemCloudComArrow;

  @NonNull
  public final View itemCloudComArrowClick;

  @NonNull
  public final ConstraintLayout itemCloudComCly;

  @NonNull
  public final AppCompatTextView itemCloudComTitle;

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

  /**
   * tvTag is the one child required here that ItemOrderDetailGoodBinding does not require. A
   * layout lacking it fails bind even when the other ten views are present.
   */
  @NonNull
  public final TextView tvTag;

  private ItemOrderDetailGoodRewordBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itemCloudComArrow, @NonNull View itemCloudComArrowClick,
      @NonNull ConstraintLayout itemCloudComCly, @NonNull AppCompatTextView itemCloudComTitle,
      @NonNull RecyclerView itemCloudList, @NonNull ShapeableImageView ivGood,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodNumber,
      @NonNull TextView tvGoodStandard, @NonNull TextView tvMoney, @NonNull TextView tvTag) {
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
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailGoodRewordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailGoodRewordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call and done by addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_detail_good_reword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailGoodRewordBinding bind(@NonNull View rootView) {
    int id;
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

      // tvTag is checked last, so a missing tvTag is reported only after the other ten views were
      // all found. If an earlier view is also missing, that earlier ID is the one reported.
      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemOrderDetailGoodRewordBinding((ConstraintLayout) rootView, itemCloudComArrow,
          itemCloudComArrowClick, itemCloudComCly, itemCloudComTitle, itemCloudList, ivGood,
          tvGoodName, tvGoodNumber, tvGoodStandard, tvMoney, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
