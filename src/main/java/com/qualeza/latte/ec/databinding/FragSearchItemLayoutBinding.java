/*
 * Binds the frag_search_item_layout views, a RecyclerView, a SmartRefreshLayout, a
 * BGABadgeLinearLayoutCompat, a nested ConstraintLayout and three AppCompatTextViews, to typed
 * final fields. inflate creates the tree and hands its root to bind. bind resolves the seven child
 * ids in order, casts each one and fails with a NullPointerException on the first that is absent.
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

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.qualeza.latte.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragSearchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cloudBottomRoot is a ConstraintLayout found by id and is a different view from rootView, which
   * is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cloudBottomRoot;

  @NonNull
  public final BGABadgeLinearLayoutCompat cloudBudgetLy;

  @NonNull
  public final AppCompatTextView cloudGoodsCommit;

  @NonNull
  public final AppCompatTextView cloudGoodsMsg;

  @NonNull
  public final AppCompatTextView cloudTips;

  @NonNull
  public final RecyclerView itemSearchList;

  @NonNull
  public final SmartRefreshLayout itemSearchPtr;

  private FragSearchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cloudBottomRoot,
      @NonNull BGABadgeLinearLayoutCompat cloudBudgetLy,
      @NonNull AppCompatTextView cloudGoodsCommit, @NonNull AppCompatTextView cloudGoodsMsg,
      @NonNull AppCompatTextView cloudTips, @NonNull RecyclerView itemSearchList,
      @NonNull SmartRefreshLayout itemSearchPtr) {
    this.rootView = rootView;
    this.cloudBottomRoot = cloudBottomRoot;
    this.cloudBudgetLy = cloudBudgetLy;
    this.cloudGoodsCommit = cloudGoodsCommit;
    this.cloudGoodsMsg = cloudGoodsMsg;
    this.cloudTips = cloudTips;
    this.itemSearchList = itemSearchList;
    this.itemSearchPtr = itemSearchPtr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSearchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; when attachToParent is true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.frag_search_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSearchItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Resource ids here are snake_case while fields are camelCase, so the error message shows
      // names such as cloud_bottom_root rather than the field name cloudBottomRoot.
      id = R.id.cloud_bottom_root;
      ConstraintLayout cloudBottomRoot = (ConstraintLayout) rootView.findViewById(id);
      if (cloudBottomRoot == null) {
        break missingId;
      }

      id = R.id.cloud_budget_ly;
      BGABadgeLinearLayoutCompat cloudBudgetLy = (BGABadgeLinearLayoutCompat) rootView.findViewById(id);
      if (cloudBudgetLy == null) {
        break missingId;
      }

      id = R.id.cloud_goods_commit;
      AppCompatTextView cloudGoodsCommit = (AppCompatTextView) rootView.findViewById(id);
      if (cloudGoodsCommit == null) {
        break missingId;
      }

      id = R.id.cloud_goods_msg;
      AppCompatTextView cloudGoodsMsg = (AppCompatTextView) rootView.findViewById(id);
      if (cloudGoodsMsg == null) {
        break missingId;
      }

      id = R.id.cloud_tips;
      AppCompatTextView cloudTips = (AppCompatTextView) rootView.findViewById(id);
      if (cloudTips == null) {
        break missingId;
      }

      id = R.id.item_search_list;
      RecyclerView itemSearchList = (RecyclerView) rootView.findViewById(id);
      if (itemSearchList == null) {
        break missingId;
      }

      id = R.id.item_search_ptr;
      SmartRefreshLayout itemSearchPtr = (SmartRefreshLayout) rootView.findViewById(id);
      if (itemSearchPtr == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all seven children are found.
      return new FragSearchItemLayoutBinding((ConstraintLayout) rootView, cloudBottomRoot,
          cloudBudgetLy, cloudGoodsCommit, cloudGoodsMsg, cloudTips, itemSearchList, itemSearchPtr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
