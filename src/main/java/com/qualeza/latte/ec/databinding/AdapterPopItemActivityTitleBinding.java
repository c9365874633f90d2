/*
 * Binds the adapter_pop_item_activity_title layout, keeping its ConstraintLayout root plus three
 * children: the TextBoldView adapterPopItemAcName, the AppCompatImageView adapterPopItemAcOpen and
 * the AppCompatTextView tvExpandText. bind resolves the three IDs in that order and calls the
 * private constructor only when all are present, so every field on an instance refers to a real
 * view.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class AdapterPopItemActivityTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextBoldView adapterPopItemAcName;

  @NonNull
  public final AppCompatImageView adapterPopItemAcOpen;

  @NonNull
  public final AppCompatTextView tvExpandText;

  private AdapterPopItemActivityTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextBoldView adapterPopItemAcName, @NonNull AppCompatImageView adapterPopItemAcOpen,
      @NonNull AppCompatTextView tvExpandText) {
    this.rootView = rootView;
    this.adapterPopItemAcName = adapterPopItemAcName;
    this.adapterPopItemAcOpen = adapterPopItemAcOpen;
    this.tvExpandText = tvExpandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPopItemActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is detached and
    // must be added to a container by the caller if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPopItemActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_pop_item_activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPopItemActivityTitleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so that its ID can be reported.
    int id;
    missingId: {
      id = R.id.adapter_pop_item_ac_name;
      TextBoldView adapterPopItemAcName = rootView.findViewById(id);
      if (adapterPopItemAcName == null) {
        break missingId;
      }

      id = R.id.adapter_pop_item_ac_open;
      AppCompatImageView adapterPopItemAcOpen = rootView.findViewById(id);
      if (adapterPopItemAcOpen == null) {
        break missingId;
      }

      // Unlike the other two, this ID is in camelCase, so the resource looked up is tvExpandText
      // exactly as written.
      id = R.id.tvExpandText;
      AppCompatTextView tvExpandText = rootView.findViewById(id);
      if (tvExpandText == null) {
        break missingId;
      }

      return new AdapterPopItemActivityTitleBinding((ConstraintLayout) rootView,
          adapterPopItemAcName, adapterPopItemAcOpen, tvExpandText);
    }
    // If, say, the name and open views are found but tvExpandText is not, id still holds
    // R.id.tvExpandText and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
