/*
 * Binds the item_cloud_com_layout tree, holding its ConstraintLayout root and two text views.
 * inflate produces the views and calls bind. bind looks up each text view by id and throws with
 * the resource name of the first one not found.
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

public final class ItemCloudComLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final AppCompatTextView itemTitle;

  private ItemCloudComLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemText, @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemText = itemText;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudComLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudComLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The explicit addView attaches the view and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cloud_com_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudComLayoutBinding bind(@NonNull View rootView) {
    int id;
    // item_text is looked up before item_title. If both are absent, the error names item_text.
    missingId: {
      id = R.id.item_text;
      AppCompatTextView itemText = (AppCompatTextView) rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = (AppCompatTextView) rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout for the cast
      // to hold.
      return new ItemCloudComLayoutBinding((ConstraintLayout) rootView, itemText, itemTitle);
    }
    // id still holds the value from the lookup that broke out of the block. getResourceName
    // converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
