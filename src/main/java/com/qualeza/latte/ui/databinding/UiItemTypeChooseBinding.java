/*
 * Wraps one type-choice item layout: a LinearLayoutCompat root with an image view and a text view.
 * inflate creates the view tree and hands it to bind, which finds both children and stores them in
 * final fields. Later code then reads them directly without repeated findViewById calls.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

public final class UiItemTypeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvText;

  private UiItemTypeChooseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. When attachToParent is true the root is
    // added afterwards, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.ui_item_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemTypeChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Reached only once ivImage was found. If both views are missing, the error reports ivImage
      // because it is checked first.
      id = R.id.tvText;
      AppCompatTextView tvText = (AppCompatTextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; a root of a different type fails with
      // ClassCastException.
      return new UiItemTypeChooseBinding((LinearLayoutCompat) rootView, ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
