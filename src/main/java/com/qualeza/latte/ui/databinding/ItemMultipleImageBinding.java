/*
 * Binds the item_multiple_image layout, which is a lone AppCompatImageView; the binding stores
 * that view as both the root and imgSingle, and bind does no ID lookups.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

public final class ItemMultipleImageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imgSingle;

  private ItemMultipleImageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imgSingle) {
    this.rootView = rootView;
    this.imgSingle = imgSingle;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the image view itself as the result passed to bind; attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleImageBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the casts below would otherwise accept it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // imgSingle is the root, cast once for each field; a root of another class throws
    // ClassCastException.
    AppCompatImageView imgSingle = (AppCompatImageView) rootView;

    return new ItemMultipleImageBinding((AppCompatImageView) rootView, imgSingle);
  }
}
