/*
 * Gives typed access to the single title view of the item_cloud_sort_hollow_layout layout and to
 * its ConstraintLayout root. bind throws if cloud_item_sort_title is absent, so every instance
 * holds a non-null title.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class ItemCloudSortHollowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextBoldView cloudItemSortTitle;

  private ItemCloudSortHollowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextBoldView cloudItemSortTitle) {
    this.rootView = rootView;
    this.cloudItemSortTitle = cloudItemSortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudSortHollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudSortHollowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root is returned. A non-null parent is
    // needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloud_sort_hollow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudSortHollowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cloud_item_sort_title;
      TextBoldView cloudItemSortTitle = rootView.findViewById(id);
      if (cloudItemSortTitle == null) {
        break missingId;
      }

      return new ItemCloudSortHollowLayoutBinding((ConstraintLayout) rootView, cloudItemSortTitle);
    }
    // With one lookup, the only name this can report is the one ending
    // ":id/cloud_item_sort_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
