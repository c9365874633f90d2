/*
 * Binds the adapter_good_tag_layout layout, whose ConstraintLayout root holds a single
 * TagTextView, tagTitle. The inflate overloads and bind all return a fully filled object or throw,
 * so tagTitle is never null on a constructed instance.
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
import com.qualeza.latte.ec.widget.TagTextView;

public final class AdapterGoodTagLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagTextView tagTitle;

  private AdapterGoodTagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagTextView tagTitle) {
    this.rootView = rootView;
    this.tagTitle = tagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_good_tag_layout, parent, false);
    // Attaching is done here, not by the inflater; with attachToParent true, a null parent makes
    // this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodTagLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.tag_title;
      // findViewById searches the root and its descendants and returns null when no view carries
      // the ID; a view with that ID but of another type fails with ClassCastException on
      // assignment.
      TagTextView tagTitle = rootView.findViewById(id);
      if (tagTitle == null) {
        break missingId;
      }

      return new AdapterGoodTagLayoutBinding((ConstraintLayout) rootView, tagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
