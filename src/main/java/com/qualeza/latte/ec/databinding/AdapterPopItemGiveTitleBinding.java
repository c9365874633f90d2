/*
 * Binds the adapter_pop_item_give_title layout, a ConstraintLayout root with a single
 * AppCompatTextView, adapterPopItemTitle. Either inflate overload inflates the layout and passes
 * the root to bind, which returns the object or throws a NullPointerException naming the missing
 * ID.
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

public final class AdapterPopItemGiveTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public and final, so callers read and update the text view directly but cannot replace the
   * reference after bind sets it.
   */
  @NonNull
  public final AppCompatTextView adapterPopItemTitle;

  private AdapterPopItemGiveTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adapterPopItemTitle) {
    this.rootView = rootView;
    this.adapterPopItemTitle = adapterPopItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopItemGiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopItemGiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pop_item_give_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopItemGiveTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.adapter_pop_item_title;
      // A view with this ID that is not an AppCompatTextView causes a ClassCastException here, not
      // the missing-view exception.
      AppCompatTextView adapterPopItemTitle = rootView.findViewById(id);
      if (adapterPopItemTitle == null) {
        break missingId;
      }

      // Casting requires the passed view to be a ConstraintLayout; bind on any other root type
      // throws ClassCastException.
      return new AdapterPopItemGiveTitleBinding((ConstraintLayout) rootView, adapterPopItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
