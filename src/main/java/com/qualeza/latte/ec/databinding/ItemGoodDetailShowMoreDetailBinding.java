/*
 * Binds the item_good_detail_show_more_detail layout, a ConstraintLayout root holding one
 * AppCompatTextView called tvTitle. inflate creates the tree and calls bind, which finds the text
 * view and stores it with the root through the private constructor. A missing tvTitle makes bind
 * throw NullPointerException naming the id.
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

public final class ItemGoodDetailShowMoreDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemGoodDetailShowMoreDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodDetailShowMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodDetailShowMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView below when
    // attachToParent is true, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.item_good_detail_show_more_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one view is required, so the block either returns a binding or leaves with id set to
   * R.id.tvTitle.
   */
  @NonNull
  public static ItemGoodDetailShowMoreDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookup succeeded; the root must still be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemGoodDetailShowMoreDetailBinding((ConstraintLayout) rootView, tvTitle);
    }
    // getResourceName gives the readable qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
