/*
 * Binds the layout_sku_item_child resource, whose root is itself a single AppCompatTextView. bind
 * performs no child lookups and stores the root twice, so tvText and getRoot return the same
 * object.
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

public final class LayoutSkuItemChildBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, exposed under its own name.
   */
  @NonNull
  public final AppCompatTextView tvText;

  private LayoutSkuItemChildBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkuItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkuItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sku_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkuItemChildBinding bind(@NonNull View rootView) {
    // Rejects a null root with a message naming the argument before any cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast of the root itself; throws ClassCastException if the layout root is not an
    // AppCompatTextView.
    AppCompatTextView tvText = (AppCompatTextView) rootView;

    return new LayoutSkuItemChildBinding((AppCompatTextView) rootView, tvText);
  }
}
