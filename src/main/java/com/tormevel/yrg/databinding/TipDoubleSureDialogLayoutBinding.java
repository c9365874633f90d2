/*
 * Wraps the tip_double_sure_dialog_layout resource, whose root is a CardView holding two text
 * views, tipAgree and tipDisable. Both inflate overloads inflate the resource and then call bind.
 * bind finds the two views by ID and returns the object only when both exist; otherwise it throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.tormevel.yrg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tormevel.yrg.R;

public final class TipDoubleSureDialogLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to CardView, so the layout's top view must be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tipAgree;

  @NonNull
  public final AppCompatTextView tipDisable;

  private TipDoubleSureDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tipAgree, @NonNull AppCompatTextView tipDisable) {
    this.rootView = rootView;
    this.tipAgree = tipAgree;
    this.tipDisable = tipDisable;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDoubleSureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDoubleSureDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives correct layout parameters; when
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.tip_double_sure_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDoubleSureDialogLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // Lookups run in a fixed order, tip_agree first and then tip_disable. If both are absent, the
    // exception names tip_agree.
    missingId: {
      id = R.id.tip_agree;
      AppCompatTextView tipAgree = rootView.findViewById(id);
      if (tipAgree == null) {
        break missingId;
      }

      id = R.id.tip_disable;
      AppCompatTextView tipDisable = rootView.findViewById(id);
      if (tipDisable == null) {
        break missingId;
      }

      return new TipDoubleSureDialogLayoutBinding((CardView) rootView, tipAgree, tipDisable);
    }
    // Reached only through a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
