/*
 * Binds the adapter_pop_item_activity_list layout, whose ConstraintLayout root contains one
 * RecyclerView, adapterPopItemAcList. The inflate overloads create the view tree and bind resolves
 * the list by ID, returning the object or throwing a NullPointerException if the ID is absent from
 * the tree.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;

public final class AdapterPopItemActivityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class sets no adapter or layout manager on it; only the reference is held.
   */
  @NonNull
  public final RecyclerView adapterPopItemAcList;

  private AdapterPopItemActivityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView adapterPopItemAcList) {
    this.rootView = rootView;
    this.adapterPopItemAcList = adapterPopItemAcList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopItemActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopItemActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root take LayoutParams from the
    // parent without being added to it yet.
    View root = inflater.inflate(R.layout.adapter_pop_item_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopItemActivityListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.adapter_pop_item_ac_list;
      RecyclerView adapterPopItemAcList = rootView.findViewById(id);
      if (adapterPopItemAcList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a view of that type.
      return new AdapterPopItemActivityListBinding((ConstraintLayout) rootView,
          adapterPopItemAcList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
