/*
 * Wraps one inflated adapter_good_item_text view tree, keeping its ConstraintLayout root and the
 * itemGoodContent and itemGoodText text views. Both inflate overloads pass the inflated root to
 * bind, which looks each child up by ID in a fixed order and builds the object only if every
 * lookup succeeds, else throws a NullPointerException naming the missing ID.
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

public final class AdapterGoodItemTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemGoodContent;

  @NonNull
  public final AppCompatTextView itemGoodText;

  private AdapterGoodItemTextBinding(@NonNull ConstraintLayout rootView,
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
  public static AdapterGoodItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout parameters from it;
    // adding happens below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_good_item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodItemTextBinding bind(@NonNull View rootView) {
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

      return new AdapterGoodItemTextBinding((ConstraintLayout) rootView, itemGoodContent,
          itemGoodText);
    }
    // id keeps the value of the last lookup that ran, so if itemGoodContent is found but
    // itemGoodText is not, the message names item_good_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
