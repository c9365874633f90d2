/*
 * Binds the purchase layout to typed references for its header, its two lists with their titles
 * and containers, the money texts and the commit control. inflate builds the tree from
 * R.layout.activity_purchase_layout, may add it to a parent, and passes the root to bind. bind
 * checks each required ID in order and either builds the binding or throws, naming the first ID it
 * could not find.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class ActivityPurchaseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as the included header's own binding, built in bind from the view found at
   * R.id.icloud_header.
   */
  @NonNull
  public final IncludeToolbarTextVBinding icloudHeader;

  @NonNull
  public final ConstraintLayout purchaseGifCl;

  @NonNull
  public final RecyclerView purchaseGiveList;

  @NonNull
  public final TextBoldView purchaseGiveTitle;

  @NonNull
  public final ConstraintLayout purchaseGoodsCl;

  @NonNull
  public final RecyclerView purchaseGoodsList;

  @NonNull
  public final ConstraintLayout purchaseGoodsListCl;

  @NonNull
  public final AppCompatTextView purchaseGoodsMoney;

  @NonNull
  public final TextBoldView purchaseGoodsTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View purchaseLine;

  @NonNull
  public final AppCompatTextView purchasePayCommit;

  @NonNull
  public final AppCompatTextView purchasePayMoney;

  private ActivityPurchaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarTextVBinding icloudHeader, @NonNull ConstraintLayout purchaseGifCl,
      @NonNull RecyclerView purchaseGiveList, @NonNull TextBoldView purchaseGiveTitle,
      @NonNull ConstraintLayout purchaseGoodsCl, @NonNull RecyclerView purchaseGoodsList,
      @NonNull ConstraintLayout purchaseGoodsListCl, @NonNull AppCompatTextView purchaseGoodsMoney,
      @NonNull TextBoldView purchaseGoodsTitle, @NonNull View purchaseLine,
      @NonNull AppCompatTextView purchasePayCommit, @NonNull AppCompatTextView purchasePayMoney) {
    this.rootView = rootView;
    this.icloudHeader = icloudHeader;
    this.purchaseGifCl = purchaseGifCl;
    this.purchaseGiveList = purchaseGiveList;
    this.purchaseGiveTitle = purchaseGiveTitle;
    this.purchaseGoodsCl = purchaseGoodsCl;
    this.purchaseGoodsList = purchaseGoodsList;
    this.purchaseGoodsListCl = purchaseGoodsListCl;
    this.purchaseGoodsMoney = purchaseGoodsMoney;
    this.purchaseGoodsTitle = purchaseGoodsTitle;
    this.purchaseLine = purchaseLine;
    this.purchasePayCommit = purchasePayCommit;
    this.purchasePayMoney = purchasePayMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ActivityPurchaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params while
    // returning the root itself for bind to cast.
    View root = inflater.inflate(R.layout.activity_purchase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById covers rootView and every descendant; each of the twelve IDs must resolve or no
   * binding is created.
   */
  @NonNull
  public static ActivityPurchaseLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the missing ID; if
      // icloud_header itself is absent, checking stops at once and the message names
      // icloud_header.
      id = R.id.icloud_header;
      View icloudHeader = rootView.findViewById(id);
      if (icloudHeader == null) {
        break missingId;
      }
      // The header's nested bind runs only after its root view is confirmed present.
      IncludeToolbarTextVBinding binding_icloudHeader = IncludeToolbarTextVBinding.bind(icloudHeader);

      id = R.id.purchase_gif_cl;
      ConstraintLayout purchaseGifCl = rootView.findViewById(id);
      if (purchaseGifCl == null) {
        break missingId;
      }

      id = R.id.purchase_give_list;
      RecyclerView purchaseGiveList = rootView.findViewById(id);
      if (purchaseGiveList == null) {
        break missingId;
      }

      id = R.id.purchase_give_title;
      TextBoldView purchaseGiveTitle = rootView.findViewById(id);
      if (purchaseGiveTitle == null) {
        break missingId;
      }

      id = R.id.purchase_goods_cl;
      ConstraintLayout purchaseGoodsCl = rootView.findViewById(id);
      if (purchaseGoodsCl == null) {
        break missingId;
      }

      id = R.id.purchase_goods_list;
      RecyclerView purchaseGoodsList = rootView.findViewById(id);
      if (purchaseGoodsList == null) {
        break missingId;
      }

      id = R.id.purchase_goods_list_cl;
      ConstraintLayout purchaseGoodsListCl = rootView.findViewById(id);
      if (purchaseGoodsListCl == null) {
        break missingId;
      }

      id = R.id.purchase_goods_money;
      AppCompatTextView purchaseGoodsMoney = rootView.findViewById(id);
      if (purchaseGoodsMoney == null) {
        break missingId;
      }

      id = R.id.purchase_goods_title;
      TextBoldView purchaseGoodsTitle = rootView.findViewById(id);
      if (purchaseGoodsTitle == null) {
        break missingId;
      }

      id = R.id.purchase_line;
      View purchaseLine = rootView.findViewById(id);
      if (purchaseLine == null) {
        break missingId;
      }

      id = R.id.purchase_pay_commit;
      AppCompatTextView purchasePayCommit = rootView.findViewById(id);
      if (purchasePayCommit == null) {
        break missingId;
      }

      id = R.id.purchase_pay_money;
      AppCompatTextView purchasePayMoney = rootView.findViewById(id);
      if (purchasePayMoney == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all twelve IDs
      // were found.
      return new ActivityPurchaseLayoutBinding((ConstraintLayout) rootView, binding_icloudHeader,
          purchaseGifCl, purchaseGiveList, purchaseGiveTitle, purchaseGoodsCl, purchaseGoodsList,
          purchaseGoodsListCl, purchaseGoodsMoney, purchaseGoodsTitle, purchaseLine,
          purchasePayCommit, purchasePayMoney);
    }
    // Turns the int ID into its package:id/entry resource name for the exception message; IDs
    // after the missing one are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
