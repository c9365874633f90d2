/*
 * Binds the item_header_layout layout, a LinearLayout root holding one required AppCompatImageView
 * found by the dog_gif ID; inflate builds the tree and bind resolves that child or throws.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

public final class ItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView dogGif;

  private ItemHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView dogGif) {
    this.rootView = rootView;
    this.dogGif = dogGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the returned view; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so a break here always leaves id at R.id.dog_gif and the exception
    // names that resource.
    missingId: {
      id = R.id.dog_gif;
      AppCompatImageView dogGif = rootView.findViewById(id);
      if (dogGif == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a LinearLayout fails with
      // ClassCastException after the lookup succeeds.
      return new ItemHeaderLayoutBinding((LinearLayout) rootView, dogGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
