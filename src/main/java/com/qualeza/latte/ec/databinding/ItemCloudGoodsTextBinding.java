/*
 * Gives typed access to the two child views of the item_cloud_goods_text layout and to its
 * ConstraintLayout root. bind checks both ids before it builds the instance and throws naming the
 * first one that is missing.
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

public final class ItemCloudGoodsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so any view class at item_cloud_line passes; only its presence is
   * required.
   */
  @NonNull
  public final View itemCloudLine;

  @NonNull
  public final TextBoldView itemCloudTitle;

  private ItemCloudGoodsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemCloudLine, @NonNull TextBoldView itemCloudTitle) {
    this.rootView = rootView;
    this.itemCloudLine = itemCloudLine;
    this.itemCloudTitle = itemCloudTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudGoodsTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudGoodsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the parent must be non-null for
    // the later addView.
    View root = inflater.inflate(R.layout.item_cloud_goods_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudGoodsTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_cloud_line;
      View itemCloudLine = rootView.findViewById(id);
      if (itemCloudLine == null) {
        break missingId;
      }

      id = R.id.item_cloud_title;
      TextBoldView itemCloudTitle = rootView.findViewById(id);
      if (itemCloudTitle == null) {
        break missingId;
      }

      return new ItemCloudGoodsTextBinding((ConstraintLayout) rootView, itemCloudLine,
          itemCloudTitle);
    }
    // The thrown message ends with the resource entry, such as ":id/item_cloud_title" when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
