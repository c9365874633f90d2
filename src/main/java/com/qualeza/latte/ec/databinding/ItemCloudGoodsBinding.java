/*
 * Gives typed access to the fifteen child views of the item_cloud_goods layout and to its
 * ConstraintLayout root. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required id under the root in a fixed order and calls the private constructor only
 * once every lookup has succeeded, so every instance holds non-null references. If any id is
 * absent, bind throws instead of returning a partial object. All fields are final and set once, so
 * a holder always refers to the one tree it was bound to.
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

import com.daasuu.bl.BubbleLayout;
import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.TagTextView;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCloudGoodsBinding implements ViewBinding {
  /**
   * Root of the bound layout, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemCloudAddRly;

  @NonNull
  public final BubbleLayout itemCloudBubble;

  @NonNull
  public final AppCompatTextView itemCloudBubbleTitle;

  @NonNull
  public final TextBoldView itemCloudButton;

  @NonNull
  public final AppCompatTextView itemCloudDesc;

  @NonNull
  public final AppCompatEditText itemCloudEditNumber;

  @NonNull
  public final ShapeableImageView itemCloudImg;

  @NonNull
  public final AppCompatTextView itemCloudMoney;

  @NonNull
  public final AppCompatTextView itemCloudNumber;

  @NonNull
  public final ConstraintLayout itemCloudOperate;

  @NonNull
  public final AppCompatTextView itemCloudPlus;

  @NonNull
  public final LinearLayoutCompat itemCloudPlusLly;

  @NonNull
  public final AppCompatTextView itemCloudTag;

  @NonNull
  public final AppCompatTextView itemCloudTime;

  @NonNull
  public final TagTextView itemCloudTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the arguments are stored as given.
   */
  private ItemCloudGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemCloudAddRly, @NonNull BubbleLayout itemCloudBubble,
      @NonNull AppCompatTextView itemCloudBubbleTitle, @NonNull TextBoldView itemCloudButton,
      @NonNull AppCompatTextView itemCloudDesc, @NonNull AppCompatEditText itemCloudEditNumber,
      @NonNull ShapeableImageView itemCloudImg, @NonNull AppCompatTextView itemCloudMoney,
      @NonNull AppCompatTextView itemCloudNumber, @NonNull ConstraintLayout itemCloudOperate,
      @NonNull AppCompatTextView itemCloudPlus, @NonNull LinearLayoutCompat itemCloudPlusLly,
      @NonNull AppCompatTextView itemCloudTag, @NonNull AppCompatTextView itemCloudTime,
      @NonNull TagTextView itemCloudTitle) {
    this.rootView = rootView;
    this.itemCloudAddRly = itemCloudAddRly;
    this.itemCloudBubble = itemCloudBubble;
    this.itemCloudBubbleTitle = itemCloudBubbleTitle;
    this.itemCloudButton = itemCloudButton;
    this.itemCloudDesc = itemCloudDesc;
    this.itemCloudEditNumber = itemCloudEditNumber;
    this.itemCloudImg = itemCloudImg;
    this.itemCloudMoney = itemCloudMoney;
    this.itemCloudNumber = itemCloudNumber;
    this.itemCloudOperate = itemCloudOperate;
    this.itemCloudPlus = itemCloudPlus;
    this.itemCloudPlusLly = itemCloudPlusLly;
    this.itemCloudTag = itemCloudTag;
    this.itemCloudTime = itemCloudTime;
    this.itemCloudTitle = itemCloudTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemCloudGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in field order. If both item_cloud_bubble and item_cloud_time are absent, the
    // break happens at item_cloud_bubble and only that name is reported.
    missingId: {
      id = R.id.item_cloud_add_rly;
      RelativeLayout itemCloudAddRly = rootView.findViewById(id);
      if (itemCloudAddRly == null) {
        break missingId;
      }

      id = R.id.item_cloud_bubble;
      BubbleLayout itemCloudBubble = rootView.findViewById(id);
      if (itemCloudBubble == null) {
        break missingId;
      }

      id = R.id.item_cloud_bubble_title;
      AppCompatTextView itemCloudBubbleTitle = rootView.findViewById(id);
      if (itemCloudBubbleTitle == null) {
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

      id = R.id.item_cloud_number;
      AppCompatTextView itemCloudNumber = rootView.findViewById(id);
      if (itemCloudNumber == null) {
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

      id = R.id.item_cloud_tag;
      AppCompatTextView itemCloudTag = rootView.findViewById(id);
      if (itemCloudTag == null) {
        break missingId;
      }

      id = R.id.item_cloud_time;
      AppCompatTextView itemCloudTime = rootView.findViewById(id);
      if (itemCloudTime == null) {
        break missingId;
      }

      id = R.id.item_cloud_title;
      TagTextView itemCloudTitle = rootView.findViewById(id);
      if (itemCloudTitle == null) {
        break missingId;
      }

      return new ItemCloudGoodsBinding((ConstraintLayout) rootView, itemCloudAddRly, itemCloudBubble,
          itemCloudBubbleTitle, itemCloudButton, itemCloudDesc, itemCloudEditNumber, itemCloudImg,
          itemCloudMoney, itemCloudNumber, itemCloudOperate, itemCloudPlus, itemCloudPlusLly,
          itemCloudTag, itemCloudTime, itemCloudTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends like
    // ":id/item_cloud_bubble".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate overloads are not forced to
    // handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
