/*
 * Wraps the item_index_content layout, a ConstraintLayout holding one AppCompatTextView, in a
 * holder that exposes that text view and the root. Either inflate overload creates the view tree
 * and passes it to bind. bind performs the single ID lookup and throws if the view is absent.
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

public final class ItemIndexContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView popIndexAdapterContent;

  private ItemIndexContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView popIndexAdapterContent) {
    this.rootView = rootView;
    this.popIndexAdapterContent = popIndexAdapterContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. It is attached
    // separately and only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_index_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pop_index_adapter_content;
      AppCompatTextView popIndexAdapterContent = rootView.findViewById(id);
      if (popIndexAdapterContent == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, even when the text view was found.
      return new ItemIndexContentBinding((ConstraintLayout) rootView, popIndexAdapterContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
