/*
 * Gives typed access to the background container and title of the item_cloud_sort_layout layout,
 * and to its ConstraintLayout root. bind looks up the background first and then the title. It
 * creates an instance only when both are found, and otherwise throws naming the first one missing.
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

public final class ItemCloudSortLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found inside the root, distinct from rootView unless the root itself
   * carries this id.
   */
  @NonNull
  public final ConstraintLayout cloudItemSortBg;

  @NonNull
  public final TextBoldView cloudItemSortTitle;

  private ItemCloudSortLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cloudItemSortBg, @NonNull TextBoldView cloudItemSortTitle) {
    this.rootView = rootView;
    this.cloudItemSortBg = cloudItemSortBg;
    this.cloudItemSortTitle = cloudItemSortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_sort_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudSortLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If both ids are absent, the message names cloud_item_sort_bg, because that check comes
      // first and the title is never looked up.
      id = R.id.cloud_item_sort_bg;
      ConstraintLayout cloudItemSortBg = rootView.findViewById(id);
      if (cloudItemSortBg == null) {
        break missingId;
      }

      id = R.id.cloud_item_sort_title;
      TextBoldView cloudItemSortTitle = rootView.findViewById(id);
      if (cloudItemSortTitle == null) {
        break missingId;
      }

      return new ItemCloudSortLayoutBinding((ConstraintLayout) rootView, cloudItemSortBg,
          cloudItemSortTitle);
    }
    // getResourceName turns the failing id into package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
