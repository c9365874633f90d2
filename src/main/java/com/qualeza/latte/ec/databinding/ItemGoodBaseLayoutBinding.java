/*
 * Binds the item_good_base_layout resource to typed fields so callers can reach its widgets
 * without repeated findViewById calls. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind looks up twelve child views by id, in a fixed order, and passes
 * them with the root to the private constructor. Either every field is filled or bind throws, so a
 * returned binding never holds a partial set of views.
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

public final class ItemGoodBaseLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, read through getRoot; bind casts it to ConstraintLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemCloudAddRly;

  @NonNull
  public final AppCompatEditText itemCloudEditNumber;

  @NonNull
  public final ConstraintLayout itemCloudOperate;

  @NonNull
  public final AppCompatTextView itemCloudPlus;

  @NonNull
  public final LinearLayoutCompat itemCloudPlusLly;

  @NonNull
  public final TextBoldView itemGoodCommit;

  @NonNull
  public final AppCompatTextView itemGoodDesc;

  @NonNull
  public final SingleLineFlowLayout itemGoodFlowTag;

  @NonNull
  public final AppCompatTextView itemGoodMoney;

  @NonNull
  public final AppCompatTextView itemGoodMoneyO;

  @NonNull
  public final AppCompatTextView itemGoodStock;

  @NonNull
  public final TagTextView itemGoodTitle;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected any null
   * lookup; the constructor just stores the references and never changes them afterwards.
   */
  private ItemGoodBaseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemCloudAddRly, @NonNull AppCompatEditText itemCloudEditNumber,
      @NonNull ConstraintLayout itemCloudOperate, @NonNull AppCompatTextView itemCloudPlus,
      @NonNull LinearLayoutCompat itemCloudPlusLly, @NonNull TextBoldView itemGoodCommit,
      @NonNull AppCompatTextView itemGoodDesc, @NonNull SingleLineFlowLayout itemGoodFlowTag,
      @NonNull AppCompatTextView itemGoodMoney, @NonNull AppCompatTextView itemGoodMoneyO,
      @NonNull AppCompatTextView itemGoodStock, @NonNull TagTextView itemGoodTitle) {
    this.rootView = rootView;
    this.itemCloudAddRly = itemCloudAddRly;
    this.itemCloudEditNumber = itemCloudEditNumber;
    this.itemCloudOperate = itemCloudOperate;
    this.itemCloudPlus = itemCloudPlus;
    this.itemCloudPlusLly = itemCloudPlusLly;
    this.itemGoodCommit = itemGoodCommit;
    this.itemGoodDesc = itemGoodDesc;
    this.itemGoodFlowTag = itemGoodFlowTag;
    this.itemGoodMoney = itemGoodMoney;
    this.itemGoodMoneyO = itemGoodMoneyO;
    this.itemGoodStock = itemGoodStock;
    this.itemGoodTitle = itemGoodTitle;
  }

  /**
   * Returns the same object bind received, with the ViewBinding return type narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static ItemGoodBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build layout params for the root; attaching
   * is done by hand below. When attachToParent is true the parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ItemGoodBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_good_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks proceed top to bottom and stop at the first failure. Example: if item_cloud_plus is
   * absent, the fourth check breaks out while id still equals R.id.item_cloud_plus, so that is the
   * name reported even if later views are also missing.
   */
  @NonNull
  public static ItemGoodBaseLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Each id is stored in the shared variable before its lookup, so after a break id always
      // names the view that failed.
      id = R.id.item_cloud_add_rly;
      RelativeLayout itemCloudAddRly = rootView.findViewById(id);
      if (itemCloudAddRly == null) {
        break missingId;
      }

      id = R.id.item_cloud_edit_number;
      AppCompatEditText itemCloudEditNumber = rootView.findViewById(id);
      if (itemCloudEditNumber == null) {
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

      id = R.id.item_good_commit;
      TextBoldView itemGoodCommit = rootView.findViewById(id);
      if (itemGoodCommit == null) {
        break missingId;
      }

      id = R.id.item_good_desc;
      AppCompatTextView itemGoodDesc = rootView.findViewById(id);
      if (itemGoodDesc == null) {
        break missingId;
      }

      id = R.id.item_good_flow_tag;
      SingleLineFlowLayout itemGoodFlowTag = rootView.findViewById(id);
      if (itemGoodFlowTag == null) {
        break missingId;
      }

      id = R.id.item_good_money;
      AppCompatTextView itemGoodMoney = rootView.findViewById(id);
      if (itemGoodMoney == null) {
        break missingId;
      }

      id = R.id.item_good_money_o;
      AppCompatTextView itemGoodMoneyO = rootView.findViewById(id);
      if (itemGoodMoneyO == null) {
        break missingId;
      }

      id = R.id.item_good_stock;
      AppCompatTextView itemGoodStock = rootView.findViewById(id);
      if (itemGoodStock == null) {
        break missingId;
      }

      id = R.id.item_good_title;
      TagTextView itemGoodTitle = rootView.findViewById(id);
      if (itemGoodTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast is the last step that can
      // still fail.
      return new ItemGoodBaseLayoutBinding((ConstraintLayout) rootView, itemCloudAddRly,
          itemCloudEditNumber, itemCloudOperate, itemCloudPlus, itemCloudPlusLly, itemGoodCommit,
          itemGoodDesc, itemGoodFlowTag, itemGoodMoney, itemGoodMoneyO, itemGoodStock,
          itemGoodTitle);
    }
    // getResourceName turns the numeric id into its qualified package:type/entry name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
