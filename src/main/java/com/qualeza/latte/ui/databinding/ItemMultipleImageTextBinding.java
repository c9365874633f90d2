/*
 * Binds the item_multiple_image_text layout: a LinearLayoutCompat root with two required children,
 * an AppCompatImageView and an AppCompatTextView. Either inflate overload creates the tree and
 * passes its root to bind, which finds img_multiple and then tv_multiple, and throws a
 * NullPointerException naming the first one absent.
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

public final class ItemMultipleImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgMultiple;

  @NonNull
  public final AppCompatTextView tvMultiple;

  private ItemMultipleImageTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgMultiple, @NonNull AppCompatTextView tvMultiple) {
    this.rootView = rootView;
    this.imgMultiple = imgMultiple;
    this.tvMultiple = tvMultiple;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view; the optional parent only
    // supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.item_multiple_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleImageTextBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: with both children missing, the break at img_multiple fires
    // first and id stays R.id.img_multiple.
    missingId: {
      id = R.id.img_multiple;
      AppCompatImageView imgMultiple = rootView.findViewById(id);
      if (imgMultiple == null) {
        break missingId;
      }

      id = R.id.tv_multiple;
      AppCompatTextView tvMultiple = rootView.findViewById(id);
      if (tvMultiple == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat root; any other root type throws
      // ClassCastException here.
      return new ItemMultipleImageTextBinding((LinearLayoutCompat) rootView, imgMultiple,
          tvMultiple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
