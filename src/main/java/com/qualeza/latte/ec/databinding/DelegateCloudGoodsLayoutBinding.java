/*
 * Wraps the cloud goods layout, whose root is a ConstraintLayout, and holds one reference to each
 * child the code works with. These are the bottom bar, the badge-capable budget layout, three text
 * views, the back image, the goods RecyclerView inside a SmartRefreshLayout, and a FrameLayout
 * under the id webView. Both inflate methods end in bind. bind resolves all nine children in one
 * pass and throws on the first one it cannot find, so a constructed binding never holds a null
 * view.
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
 * Immutable once built; only bind calls the private constructor.
 */
public final class DelegateCloudGoodsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it was given to ConstraintLayout, so a root of
   * another type throws ClassCastException.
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
  public final AppCompatTextView cloudTips;

  @NonNull
  public final AppCompatImageView icloudBack;

  @NonNull
  public final RecyclerView icloudGoodsList;

  @NonNull
  public final SmartRefreshLayout icloudPtr;

  /**
   * A plain FrameLayout container, not a web view class, despite its name.
   */
  @NonNull
  public final FrameLayout webView;

  private DelegateCloudGoodsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cloudBottomRoot,
      @NonNull BGABadgeLinearLayoutCompat cloudBudgetLy,
      @NonNull AppCompatTextView cloudGoodsCommit, @NonNull AppCompatTextView cloudGoodsMsg,
      @NonNull AppCompatTextView cloudTips, @NonNull AppCompatImageView icloudBack,
      @NonNull RecyclerView icloudGoodsList, @NonNull SmartRefreshLayout icloudPtr,
      @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.cloudBottomRoot = cloudBottomRoot;
    this.cloudBudgetLy = cloudBudgetLy;
    this.cloudGoodsCommit = cloudGoodsCommit;
    this.cloudGoodsMsg = cloudGoodsMsg;
    this.cloudTips = cloudTips;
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
   * Inflates with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static DelegateCloudGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added to it directly.
   */
  @NonNull
  public static DelegateCloudGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps the returned view as the layout root,
    // which bind expects, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.delegate_cloud_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root and its descendants for each required id. The search order is the bottom
   * root, budget layout, commit, message and tips text, back image, list, refresh layout, then
   * webView.
   */
  @NonNull
  public static DelegateCloudGoodsLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the error path can report which view is missing.
    int id;
    // A break from any null check skips the return and falls through to the exception below.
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

      id = R.id.cloud_tips;
      AppCompatTextView cloudTips = rootView.findViewById(id);
      if (cloudTips == null) {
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

      return new DelegateCloudGoodsLayoutBinding((ConstraintLayout) rootView, cloudBottomRoot,
          cloudBudgetLy, cloudGoodsCommit, cloudGoodsMsg, cloudTips, icloudBack, icloudGoodsList,
          icloudPtr, webView);
    }
    // Example: if cloud_tips is absent, the first four lookups succeed and id still equals
    // R.id.cloud_tips. The exception text then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
