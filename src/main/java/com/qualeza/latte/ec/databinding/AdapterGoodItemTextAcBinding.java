/*
 * Binds the adapter_good_item_text_ac layout, exposing its two text views and its ConstraintLayout
 * root. inflate builds the row and bind checks both IDs before wrapping them. When a container is
 * at hand, the three-argument inflate with attachToParent false gives the row the container's
 * layout params without adding it.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.TagTextView;

public final class AdapterGoodItemTextAcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemGoodContent;

  /**
   * A TagTextView; bind only checks that the view under item_good_text has this type.
   */
  @NonNull
  public final TagTextView itemGoodText;

  private AdapterGoodItemTextAcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemGoodContent, @NonNull TagTextView itemGoodText) {
    this.rootView = rootView;
    this.itemGoodContent = itemGoodContent;
    this.itemGoodText = itemGoodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodItemTextAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodItemTextAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.adapter_good_item_text_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodItemTextAcBinding bind(@NonNull View rootView) {
    int id;
    // item_good_content is checked before item_good_text, so if both are absent only
    // item_good_content is named in the exception.
    missingId: {
      id = R.id.item_good_content;
      AppCompatTextView itemGoodContent = rootView.findViewById(id);
      if (itemGoodContent == null) {
        break missingId;
      }

      id = R.id.item_good_text;
      TagTextView itemGoodText = rootView.findViewById(id);
      if (itemGoodText == null) {
        break missingId;
      }

      // The root is cast last, so a row whose root is not a ConstraintLayout throws
      // ClassCastException only after both IDs are found.
      return new AdapterGoodItemTextAcBinding((ConstraintLayout) rootView, itemGoodContent,
          itemGoodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
