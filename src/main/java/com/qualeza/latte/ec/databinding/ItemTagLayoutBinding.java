/*
 * Holds a typed reference to the single tv_tag text view of the item_tag_layout layout, whose root
 * is a LinearLayout. Each inflate overload ends in bind, which either finds tv_tag or throws
 * naming it.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;

public final class ItemTagLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTag;

  private ItemTagLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. With attachToRoot false, the inflater returns
    // the new root itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.item_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_tag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // There is only one lookup here, so the throw below can only ever name tv_tag.
      return new ItemTagLayoutBinding((LinearLayout) rootView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
