/*
 * Wraps the view tree of the activity_shop_auth layout in one object whose final fields point
 * straight at its named child views, so callers skip repeated lookups. The two inflate methods
 * build the tree with a LayoutInflater and pass it to bind. bind finds each view by ID, stops with
 * an exception at the first one it cannot find, and otherwise calls the private constructor. bind
 * can also be called alone on a tree inflated elsewhere. The root must be a ConstraintLayout, and
 * it is returned by getRoot and also stored as layoutContent.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;

public final class ActivityShopAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivQr;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutQr;

  @NonNull
  public final LinearLayoutCompat layoutTime;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityShopAuthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivQr,
      @NonNull ImageView ivTriangle, @NonNull ConstraintLayout layoutContent,
      @NonNull RelativeLayout layoutQr, @NonNull LinearLayoutCompat layoutTime,
      @NonNull View split, @NonNull TextView tvInfo, @NonNull TextView tvSure,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.ivTriangle = ivTriangle;
    this.layoutContent = layoutContent;
    this.layoutQr = layoutQr;
    this.layoutTime = layoutTime;
    this.split = split;
    this.tvInfo = tvInfo;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is always false, so LayoutInflater can derive layout
    // params from the parent without adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_shop_auth, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null, or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopAuthBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup first records its ID in id, so a break leaves id naming the view
    // that failed, and the code after the block turns that ID into an error. Lookups run in a
    // fixed order, and only the first absent view is reported.
    missingId: {
      id = R.id.ivQr;
      ImageFilterView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      // Cast rather than found. A root that is not a ConstraintLayout throws ClassCastException
      // here, but only after ivQr and ivTriangle have been found.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.layoutQr;
      RelativeLayout layoutQr = rootView.findViewById(id);
      if (layoutQr == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayoutCompat layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityShopAuthBinding((ConstraintLayout) rootView, ivQr, ivTriangle,
          layoutContent, layoutQr, layoutTime, split, tvInfo, tvSure, tvTime, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the ID, for example one ending in
    // id/tvTitle when that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
