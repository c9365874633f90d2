/*
 * Binds the adapter_pop_item_ac layout: a ConstraintLayout root with the itemAcContent and
 * itemAcTitle text views. Callers go through either inflate overload or call bind directly on an
 * existing view, and all paths end in bind, which verifies both IDs before the private constructor
 * runs.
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

public final class AdapterPopItemAcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemAcContent;

  @NonNull
  public final AppCompatTextView itemAcTitle;

  private AdapterPopItemAcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemAcContent, @NonNull AppCompatTextView itemAcTitle) {
    this.rootView = rootView;
    this.itemAcContent = itemAcContent;
    this.itemAcTitle = itemAcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopItemAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopItemAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pop_item_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopItemAcBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      // Content is looked up before title, so when both are missing the exception names only
      // item_ac_content.
      id = R.id.item_ac_content;
      AppCompatTextView itemAcContent = rootView.findViewById(id);
      if (itemAcContent == null) {
        break missingId;
      }

      id = R.id.item_ac_title;
      AppCompatTextView itemAcTitle = rootView.findViewById(id);
      if (itemAcTitle == null) {
        break missingId;
      }

      return new AdapterPopItemAcBinding((ConstraintLayout) rootView, itemAcContent, itemAcTitle);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
