/*
 * Binds the adapter_pop_item_give_goods layout, a ConstraintLayout root with seven child views:
 * four AppCompatTextViews (itemCloudDesc, itemCloudMoney, itemCloudTag, itemCloudText), a
 * SingleLineFlowLayout, an AppCompatImageView and a TagTextView. The inflate overloads create the
 * tree and hand its root to bind, which looks up the seven IDs one after another and stops at the
 * first that is missing. Only when all seven resolve does it call the private constructor, so a
 * constructed instance never holds a null field.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;

public final class AdapterPopItemGiveGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemCloudDesc;

  @NonNull
  public final SingleLineFlowLayout itemCloudFlow;

  @NonNull
  public final AppCompatImageView itemCloudImg;

  @NonNull
  public final AppCompatTextView itemCloudMoney;

  @NonNull
  public final AppCompatTextView itemCloudTag;

  @NonNull
  public final AppCompatTextView itemCloudText;

  @NonNull
  public final TagTextView itemCloudTitle;

  private AdapterPopItemGiveGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemCloudDesc, @NonNull SingleLineFlowLayout itemCloudFlow,
      @NonNull AppCompatImageView itemCloudImg, @NonNull AppCompatTextView itemCloudMoney,
      @NonNull AppCompatTextView itemCloudTag, @NonNull AppCompatTextView itemCloudText,
      @NonNull TagTextView itemCloudTitle) {
    this.rootView = rootView;
    this.itemCloudDesc = itemCloudDesc;
    this.itemCloudFlow = itemCloudFlow;
    this.itemCloudImg = itemCloudImg;
    this.itemCloudMoney = itemCloudMoney;
    this.itemCloudTag = itemCloudTag;
    this.itemCloudText = itemCloudText;
    this.itemCloudTitle = itemCloudTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopItemGiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopItemGiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately below rather than by the inflater, so the two steps keep one
    // order: inflate with the parent's LayoutParams, then add if requested.
    View root = inflater.inflate(R.layout.adapter_pop_item_give_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopItemGiveGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    // The lookups run in the same order as the constructor parameters; for example, if
    // item_cloud_img and item_cloud_title are both missing, only item_cloud_img is reported
    // because the block is left at the first failure.
    missingId: {
      id = R.id.item_cloud_desc;
      AppCompatTextView itemCloudDesc = rootView.findViewById(id);
      if (itemCloudDesc == null) {
        break missingId;
      }

      id = R.id.item_cloud_flow;
      SingleLineFlowLayout itemCloudFlow = rootView.findViewById(id);
      if (itemCloudFlow == null) {
        break missingId;
      }

      id = R.id.item_cloud_img;
      AppCompatImageView itemCloudImg = rootView.findViewById(id);
      if (itemCloudImg == null) {
        break missingId;
      }

      id = R.id.item_cloud_money;
      AppCompatTextView itemCloudMoney = rootView.findViewById(id);
      if (itemCloudMoney == null) {
        break missingId;
      }

      id = R.id.item_cloud_tag;
      AppCompatTextView itemCloudTag = rootView.findViewById(id);
      if (itemCloudTag == null) {
        break missingId;
      }

      id = R.id.item_cloud_text;
      AppCompatTextView itemCloudText = rootView.findViewById(id);
      if (itemCloudText == null) {
        break missingId;
      }

      id = R.id.item_cloud_title;
      TagTextView itemCloudTitle = rootView.findViewById(id);
      if (itemCloudTitle == null) {
        break missingId;
      }

      // All seven locals are non-null here, since each null check above would have left the block.
      return new AdapterPopItemGiveGoodsBinding((ConstraintLayout) rootView, itemCloudDesc,
          itemCloudFlow, itemCloudImg, itemCloudMoney, itemCloudTag, itemCloudText, itemCloudTitle);
    }
    // getResourceName turns the int ID back into its full resource name for the message; an ID the
    // Resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
