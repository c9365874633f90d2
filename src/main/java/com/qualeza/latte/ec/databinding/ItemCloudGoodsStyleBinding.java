/*
 * Gives typed access to the thirteen child views of the item_cloud_goods_style layout and to its
 * ConstraintLayout root. Many of its ids are the same as those in ItemCloudGoodsBinding. In place
 * of the bubble, bubble title, number and time views it binds item_cloud_flow and
 * item_cloud_price. Both inflate overloads hand the new tree to bind, which checks every id in
 * turn and builds the instance only when none is missing. If any id is missing it throws.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.widget.SingleLineFlowLayout;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCloudGoodsStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemCloudAddRly;

  @NonNull
  public final TextBoldView itemCloudButton;

  @NonNull
  public final AppCompatTextView itemCloudDesc;

  @NonNull
  public final AppCompatEditText itemCloudEditNumber;

  @NonNull
  public final SingleLineFlowLayout itemCloudFlow;

  @NonNull
  public final ShapeableImageView itemCloudImg;

  @NonNull
  public final AppCompatTextView itemCloudMoney;

  @NonNull
  public final ConstraintLayout itemCloudOperate;

  @NonNull
  public final AppCompatTextView itemCloudPlus;

  @NonNull
  public final LinearLayoutCompat itemCloudPlusLly;

  @NonNull
  public final AppCompatTextView itemCloudPrice;

  @NonNull
  public final AppCompatTextView itemCloudTag;

  @NonNull
  public final TagTextView itemCloudTitle;

  /**
   * Reachable only through bind, so every stored reference has already passed a null check.
   */
  private ItemCloudGoodsStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemCloudAddRly, @NonNull TextBoldView itemCloudButton,
      @NonNull AppCompatTextView itemCloudDesc, @NonNull AppCompatEditText itemCloudEditNumber,
      @NonNull SingleLineFlowLayout itemCloudFlow, @NonNull ShapeableImageView itemCloudImg,
      @NonNull AppCompatTextView itemCloudMoney, @NonNull ConstraintLayout itemCloudOperate,
      @NonNull AppCompatTextView itemCloudPlus, @NonNull LinearLayoutCompat itemCloudPlusLly,
      @NonNull AppCompatTextView itemCloudPrice, @NonNull AppCompatTextView itemCloudTag,
      @NonNull TagTextView itemCloudTitle) {
    this.rootView = rootView;
    this.itemCloudAddRly = itemCloudAddRly;
    this.itemCloudButton = itemCloudButton;
    this.itemCloudDesc = itemCloudDesc;
    this.itemCloudEditNumber = itemCloudEditNumber;
    this.itemCloudFlow = itemCloudFlow;
    this.itemCloudImg = itemCloudImg;
    this.itemCloudMoney = itemCloudMoney;
    this.itemCloudOperate = itemCloudOperate;
    this.itemCloudPlus = itemCloudPlus;
    this.itemCloudPlusLly = itemCloudPlusLly;
    this.itemCloudPrice = itemCloudPrice;
    this.itemCloudTag = itemCloudTag;
    this.itemCloudTitle = itemCloudTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudGoodsStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudGoodsStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_goods_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding follows addView, a layout lacking one of the ids is already inside the
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ItemCloudGoodsStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order of the checks decides which id is reported. If item_cloud_flow and item_cloud_tag
    // are both absent, the message names item_cloud_flow, because item_cloud_tag is never reached.
    missingId: {
      id = R.id.item_cloud_add_rly;
      RelativeLayout itemCloudAddRly = rootView.findViewById(id);
      if (itemCloudAddRly == null) {
        break missingId;
      }

      id = R.id.item_cloud_button;
      TextBoldView itemCloudButton = rootView.findViewById(id);
      if (itemCloudButton == null) {
        break missingId;
      }

      id = R.id.item_cloud_desc;
      AppCompatTextView itemCloudDesc = rootView.findViewById(id);
      if (itemCloudDesc == null) {
        break missingId;
      }

      id = R.id.item_cloud_edit_number;
      AppCompatEditText itemCloudEditNumber = rootView.findViewById(id);
      if (itemCloudEditNumber == null) {
        break missingId;
      }

      id = R.id.item_cloud_flow;
      SingleLineFlowLayout itemCloudFlow = rootView.findViewById(id);
      if (itemCloudFlow == null) {
        break missingId;
      }

      id = R.id.item_cloud_img;
      ShapeableImageView itemCloudImg = rootView.findViewById(id);
      if (itemCloudImg == null) {
        break missingId;
      }

      id = R.id.item_cloud_money;
      AppCompatTextView itemCloudMoney = rootView.findViewById(id);
      if (itemCloudMoney == null) {
        break missingId;
      }

      id = R.id.item_cloud_operate;
      ConstraintLayout itemCloudOperate = rootView.findViewById(id);
      if (itemCloudOperate == null) {
        break missingId;
      }

      id = R.id.item_cloud_plus;
      AppCompatTextView itemCloudPlus = rootView.findViewById(id);
      if (itemCloudPlus == null) {
        break missingId;
      }

      id = R.id.item_cloud_plus_lly;
      LinearLayoutCompat itemCloudPlusLly = rootView.findViewById(id);
      if (itemCloudPlusLly == null) {
        break missingId;
      }

      id = R.id.item_cloud_price;
      AppCompatTextView itemCloudPrice = rootView.findViewById(id);
      if (itemCloudPrice == null) {
        break missingId;
      }

      id = R.id.item_cloud_tag;
      AppCompatTextView itemCloudTag = rootView.findViewById(id);
      if (itemCloudTag == null) {
        break missingId;
      }

      id = R.id.item_cloud_title;
      TagTextView itemCloudTitle = rootView.findViewById(id);
      if (itemCloudTitle == null) {
        break missingId;
      }

      return new ItemCloudGoodsStyleBinding((ConstraintLayout) rootView, itemCloudAddRly,
          itemCloudButton, itemCloudDesc, itemCloudEditNumber, itemCloudFlow, itemCloudImg,
          itemCloudMoney, itemCloudOperate, itemCloudPlus, itemCloudPlusLly, itemCloudPrice,
          itemCloudTag, itemCloudTitle);
    }
    // The name comes back in package:type/entry form, for example ending in ":id/item_cloud_flow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
