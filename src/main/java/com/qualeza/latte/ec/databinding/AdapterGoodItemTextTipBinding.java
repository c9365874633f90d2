/*
 * Holds the adapter_good_item_text_tip layout's ConstraintLayout root with its itemGoodContent and
 * itemGoodText text views, the same IDs and fields as AdapterGoodItemTextBinding but bound to a
 * different layout file. Inflation always routes through bind, which checks both IDs and either
 * returns the filled object or throws.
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

public final class AdapterGoodItemTextTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemGoodContent;

  @NonNull
  public final AppCompatTextView itemGoodText;

  private AdapterGoodItemTextTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemGoodContent, @NonNull AppCompatTextView itemGoodText) {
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
  public static AdapterGoodItemTextTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodItemTextTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_good_item_text_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodItemTextTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.item_good_content;
      AppCompatTextView itemGoodContent = rootView.findViewById(id);
      if (itemGoodContent == null) {
        break missingId;
      }

      id = R.id.item_good_text;
      AppCompatTextView itemGoodText = rootView.findViewById(id);
      if (itemGoodText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException rather than the NullPointerException below.
      return new AdapterGoodItemTextTipBinding((ConstraintLayout) rootView, itemGoodContent,
          itemGoodText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name from getResourceName, in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
