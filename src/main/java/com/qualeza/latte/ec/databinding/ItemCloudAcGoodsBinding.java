/*
 * Binds the item_cloud_ac_goods layout, exposing thirteen child views beside the ConstraintLayout
 * root. These include an editable number field, a flow layout, a shapeable image, several texts
 * and nested layouts. inflate builds the tree and passes it to bind. bind looks each child up by
 * id in a fixed order, using a labeled block to exit at the first absent view and report it by
 * resource name. The private constructor only stores references, so every field of an instance is
 * a view that bind found non-null.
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

public final class ItemCloudAcGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemCloudAddRly;

  @NonNull
  public final TextBoldView itemCloudButton;

  @NonNull
  public final AppCompatTextView itemCloudDesc;

  /**
   * Editable view in the bound tree; because this is an AppCompatEditText, the layout must declare
   * that class or a subclass at this id.
   */
  @NonNull
  public final AppCompatEditText itemCloudEditNumber;

  /**
   * Project widget type; the cast in bind fails if the layout declares a different class at this
   * id.
   */
  @NonNull
  public final SingleLineFlowLayout itemCloudFlow;

  @NonNull
  public final ShapeableImageView itemCloudImg;

  @NonNull
  public final AppCompatTextView itemCloudMoney;

  @NonNull
  public final AppCompatTextView itemCloudMoneyO;

  /**
   * Unlike the root, this ConstraintLayout is found by id, so it is a separate view nested inside
   * the tree.
   */
  @NonNull
  public final ConstraintLayout itemCloudOperate;

  @NonNull
  public final AppCompatTextView itemCloudPlus;

  @NonNull
  public final LinearLayoutCompat itemCloudPlusLly;

  @NonNull
  public final AppCompatTextView itemCloudTag;

  /**
   * Typed as the project's TagTextView; the cast in bind requires the layout to use that class
   * here.
   */
  @NonNull
  public final TagTextView itemCloudTitle;

  /**
   * Private; bind is the only path that creates an instance, and it calls this only after all
   * lookups succeed.
   */
  private ItemCloudAcGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemCloudAddRly, @NonNull TextBoldView itemCloudButton,
      @NonNull AppCompatTextView itemCloudDesc, @NonNull AppCompatEditText itemCloudEditNumber,
      @NonNull SingleLineFlowLayout itemCloudFlow, @NonNull ShapeableImageView itemCloudImg,
      @NonNull AppCompatTextView itemCloudMoney, @NonNull AppCompatTextView itemCloudMoneyO,
      @NonNull ConstraintLayout itemCloudOperate, @NonNull AppCompatTextView itemCloudPlus,
      @NonNull LinearLayoutCompat itemCloudPlusLly, @NonNull AppCompatTextView itemCloudTag,
      @NonNull TagTextView itemCloudTitle) {
    this.rootView = rootView;
    this.itemCloudAddRly = itemCloudAddRly;
    this.itemCloudButton = itemCloudButton;
    this.itemCloudDesc = itemCloudDesc;
    this.itemCloudEditNumber = itemCloudEditNumber;
    this.itemCloudFlow = itemCloudFlow;
    this.itemCloudImg = itemCloudImg;
    this.itemCloudMoney = itemCloudMoney;
    this.itemCloudMoneyO = itemCloudMoneyO;
    this.itemCloudOperate = itemCloudOperate;
    this.itemCloudPlus = itemCloudPlus;
    this.itemCloudPlusLly = itemCloudPlusLly;
    this.itemCloudTag = itemCloudTag;
    this.itemCloudTitle = itemCloudTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudAcGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudAcGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; addView below does the attaching, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloud_ac_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudAcGoodsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and names the failing
    // lookup.
    int id;
    missingId: {
      id = R.id.item_cloud_add_rly;
      RelativeLayout itemCloudAddRly = (RelativeLayout) rootView.findViewById(id);
      if (itemCloudAddRly == null) {
        break missingId;
      }

      id = R.id.item_cloud_button;
      TextBoldView itemCloudButton = (TextBoldView) rootView.findViewById(id);
      if (itemCloudButton == null) {
        break missingId;
      }

      id = R.id.item_cloud_desc;
      AppCompatTextView itemCloudDesc = (AppCompatTextView) rootView.findViewById(id);
      if (itemCloudDesc == null) {
        break missingId;
      }

      id = R.id.item_cloud_edit_number;
      AppCompatEditText itemCloudEditNumber = (AppCompatEditText) rootView.findViewById(id);
      if (itemCloudEditNumber == null) {
        break missingId;
      }

      id = R.id.item_cloud_flow;
      SingleLineFlowLayout itemCloudFlow = (SingleLineFlowLayout) rootView.findViewById(id);
      if (itemCloudFlow == null) {
        break missingId;
      }

      id = R.id.item_cloud_img;
      ShapeableImageView itemCloudImg = (ShapeableImageView) rootView.findViewById(id);
      if (itemCloudImg == null) {
        break missingId;
      }

      id = R.id.item_cloud_money;
      AppCompatTextView itemCloudMoney = (AppCompatTextView) rootView.findViewById(id);
      if (itemCloudMoney == null) {
        break missingId;
      }

      id = R.id.item_cloud_money_o;
      AppCompatTextView itemCloudMoneyO = (AppCompatTextView) rootView.findViewById(id);
      if (itemCloudMoneyO == null) {
        break missingId;
      }

      id = R.id.item_cloud_operate;
      // Searched by id rather than taken from the root, so its absence triggers the missing-view
      // error like any other child.
      ConstraintLayout itemCloudOperate = (ConstraintLayout) rootView.findViewById(id);
      if (itemCloudOperate == null) {
        break missingId;
      }

      id = R.id.item_cloud_plus;
      AppCompatTextView itemCloudPlus = (AppCompatTextView) rootView.findViewById(id);
      if (itemCloudPlus == null) {
        break missingId;
      }

      id = R.id.item_cloud_plus_lly;
      LinearLayoutCompat itemCloudPlusLly = (LinearLayoutCompat) rootView.findViewById(id);
      if (itemCloudPlusLly == null) {
        break missingId;
      }

      id = R.id.item_cloud_tag;
      AppCompatTextView itemCloudTag = (AppCompatTextView) rootView.findViewById(id);
      if (itemCloudTag == null) {
        break missingId;
      }

      id = R.id.item_cloud_title;
      TagTextView itemCloudTitle = (TagTextView) rootView.findViewById(id);
      if (itemCloudTitle == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups found their views; the root must be a
      // ConstraintLayout.
      return new ItemCloudAcGoodsBinding((ConstraintLayout) rootView, itemCloudAddRly,
          itemCloudButton, itemCloudDesc, itemCloudEditNumber, itemCloudFlow, itemCloudImg,
          itemCloudMoney, itemCloudMoneyO, itemCloudOperate, itemCloudPlus, itemCloudPlusLly,
          itemCloudTag, itemCloudTitle);
    }
    // For example, if item_cloud_money_o is absent, the first seven lookups succeed and the eighth
    // breaks with id still set to item_cloud_money_o. The exception then carries its resource
    // name. Later views are not checked, so only the first absent one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
