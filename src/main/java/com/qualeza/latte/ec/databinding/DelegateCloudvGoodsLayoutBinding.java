/*
 * Wraps the cloudv goods layout, whose root is a ConstraintLayout. It resolves eight children: the
 * bottom bar, the badge-capable budget layout, commit and message text views, the back image, the
 * goods RecyclerView, its SmartRefreshLayout and a FrameLayout under the id webView. Its views and
 * ids match DelegateCloudGoodsLayoutBinding except that it has no cloud_tips view, and it inflates
 * R.layout.delegate_cloudv_goods_layout. bind checks every id before construction, so all public
 * fields are non-null.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayoutCompat;

import com.qualeza.latte.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Immutable after bind builds it through the private constructor.
 */
public final class DelegateCloudvGoodsLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot; comes from the cast in bind, so a root that is not a ConstraintLayout fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cloudBottomRoot;

  @NonNull
  public final BGABadgeLinearLayoutCompat cloudBudgetLy;

  @NonNull
  public final AppCompatTextView cloudGoodsCommit;

  @NonNull
  public final AppCompatTextView cloudGoodsMsg;

  @NonNull
  public final AppCompatImageView icloudBack;

  @NonNull
  public final RecyclerView icloudGoodsList;

  @NonNull
  public final SmartRefreshLayout icloudPtr;

  /**
   * A FrameLayout, not a web view class, whatever its name suggests.
   */
  @NonNull
  public final FrameLayout webView;

  private DelegateCloudvGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cloudBottomRoot,
      @NonNull BGABadgeLinearLayoutCompat cloudBudgetLy,
      @NonNull AppCompatTextView cloudGoodsCommit, @NonNull AppCompatTextView cloudGoodsMsg,
      @NonNull AppCompatImageView icloudBack, @NonNull RecyclerView icloudGoodsList,
      @NonNull SmartRefreshLayout icloudPtr, @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.cloudBottomRoot = cloudBottomRoot;
    this.cloudBudgetLy = cloudBudgetLy;
    this.cloudGoodsCommit = cloudGoodsCommit;
    this.cloudGoodsMsg = cloudGoodsMsg;
    this.icloudBack = icloudBack;
    this.icloudGoodsList = icloudGoodsList;
    this.icloudPtr = icloudPtr;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving the root without container layout params.
   */
  @NonNull
  public static DelegateCloudvGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static DelegateCloudvGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root itself; attaching by hand afterwards
    // keeps that root as the value passed to bind.
    View root = inflater.inflate(R.layout.delegate_cloudv_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the eight ids in declaration order, and the first null ends the search.
   */
  @NonNull
  public static DelegateCloudvGoodsLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the error path knows which one failed.
    int id;
    // Every break lands after this block, skipping construction and reaching the throw.
    missingId: {
      id = R.id.cloud_bottom_root;
      ConstraintLayout cloudBottomRoot = rootView.findViewById(id);
      if (cloudBottomRoot == null) {
        break missingId;
      }

      id = R.id.cloud_budget_ly;
      BGABadgeLinearLayoutCompat cloudBudgetLy = rootView.findViewById(id);
      if (cloudBudgetLy == null) {
        break missingId;
      }

      id = R.id.cloud_goods_commit;
      AppCompatTextView cloudGoodsCommit = rootView.findViewById(id);
      if (cloudGoodsCommit == null) {
        break missingId;
      }

      id = R.id.cloud_goods_msg;
      AppCompatTextView cloudGoodsMsg = rootView.findViewById(id);
      if (cloudGoodsMsg == null) {
        break missingId;
      }

      id = R.id.icloud_back;
      AppCompatImageView icloudBack = rootView.findViewById(id);
      if (icloudBack == null) {
        break missingId;
      }

      id = R.id.icloud_goods_list;
      RecyclerView icloudGoodsList = rootView.findViewById(id);
      if (icloudGoodsList == null) {
        break missingId;
      }

      id = R.id.icloud_ptr;
      SmartRefreshLayout icloudPtr = rootView.findViewById(id);
      if (icloudPtr == null) {
        break missingId;
      }

      id = R.id.webView;
      FrameLayout webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new DelegateCloudvGoodsLayoutBinding((ConstraintLayout) rootView, cloudBottomRoot,
          cloudBudgetLy, cloudGoodsCommit, cloudGoodsMsg, icloudBack, icloudGoodsList, icloudPtr,
          webView);
    }
    // Example: if icloud_goods_list is missing, the five lookups before it succeed and id is left
    // at R.id.icloud_goods_list. The message then ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
