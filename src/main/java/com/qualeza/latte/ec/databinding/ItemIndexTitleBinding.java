/*
 * Holds typed references to the item_index_title layout: its ConstraintLayout root and the single
 * AppCompatTextView inside it. Callers can inflate a fresh tree through either inflate overload,
 * or wrap an existing tree with bind. All three paths end in bind's ID lookup.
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

public final class ItemIndexTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView popIndexAdapterTitle;

  private ItemIndexTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView popIndexAdapterTitle) {
    this.rootView = rootView;
    this.popIndexAdapterTitle = popIndexAdapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_index_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_index_adapter_title;
      AppCompatTextView popIndexAdapterTitle = rootView.findViewById(id);
      if (popIndexAdapterTitle == null) {
        break missingId;
      }

      return new ItemIndexTitleBinding((ConstraintLayout) rootView, popIndexAdapterTitle);
    }
    // This point is reached only through the break, so id is the title view's ID. getResourceName
    // turns it into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
