/*
 * Gives typed access to the six views of the dialog_picture_code layout under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind, which checks each id in turn and either
 * returns a complete binding or throws naming the first id it could not find.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

/**
 * All fields are final and set only through bind, so each instance refers to one inflated tree.
 */
public final class DialogPictureCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtText;

  @NonNull
  public final IconTextView iconClose;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatTextView tvChangeCode;

  @NonNull
  public final TextBoldView tvSure;

  @NonNull
  public final TextBoldView tvTitle;

  private DialogPictureCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtText, @NonNull IconTextView iconClose,
      @NonNull AppCompatImageView ivCode, @NonNull AppCompatTextView tvChangeCode,
      @NonNull TextBoldView tvSure, @NonNull TextBoldView tvTitle) {
    this.rootView = rootView;
    this.edtText = edtText;
    this.iconClose = iconClose;
    this.ivCode = ivCode;
    this.tvChangeCode = tvChangeCode;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation; addView runs only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static DialogPictureCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_picture_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureCodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view that was not found.
    int id;
    // With several views absent, only the first in this order is reported; for example, missing
    // ivCode and tvSure yields a message naming ivCode.
    missingId: {
      id = R.id.edtText;
      AppCompatEditText edtText = rootView.findViewById(id);
      if (edtText == null) {
        break missingId;
      }

      id = R.id.iconClose;
      IconTextView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ivCode;
      AppCompatImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tvChangeCode;
      AppCompatTextView tvChangeCode = rootView.findViewById(id);
      if (tvChangeCode == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextBoldView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextBoldView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DialogPictureCodeBinding((ConstraintLayout) rootView, edtText, iconClose, ivCode,
          tvChangeCode, tvSure, tvTitle);
    }
    // id here is the last one tried, which is the absent view's, converted to its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
