/*
 * Binds the item_good_detail_split layout, whose root is itself the only bound view. inflate
 * creates the tree and calls bind. bind needs no id lookups; it casts the root and stores it under
 * both rootView and split.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;

public final class ItemGoodDetailSplitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout split;

  private ItemGoodDetailSplitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout split) {
    this.rootView = rootView;
    this.split = split;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDetailSplitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDetailSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below on request and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_good_detail_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodDetailSplitBinding bind(@NonNull View rootView) {
    // Unlike the lookup-based binders, the only check here is on the root itself, so a null
    // argument fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // split and rootView are the same object, so changes made through either field show up in the
    // other. A root that is not a ConstraintLayout throws ClassCastException here.
    ConstraintLayout split = (ConstraintLayout) rootView;

    return new ItemGoodDetailSplitBinding((ConstraintLayout) rootView, split);
  }
}
