/*
 * Binds the item_filter_time layout, whose root is the single AppCompatTextView, so the binding
 * holds one view under two names: getRoot() and tvSvip.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

public final class ItemFilterTimeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvSvip;

  private ItemFilterTimeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvSvip) {
    this.rootView = rootView;
    this.tvSvip = tvSvip;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTimeBinding bind(@NonNull View rootView) {
    // With no child lookups here, a null rootView would pass the casts below unnoticed, so it is
    // rejected up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so tvSvip is the root itself; a root of another type throws
    // ClassCastException.
    AppCompatTextView tvSvip = (AppCompatTextView) rootView;

    return new ItemFilterTimeBinding((AppCompatTextView) rootView, tvSvip);
  }
}
