/*
 * Binds the item_good_title_layout, a ConstraintLayout root with one TextBoldView named
 * item_title. inflate creates the tree and calls bind, which finds that view by id and stores it
 * with the root through the private constructor. If the view is absent, bind throws
 * NullPointerException naming the id.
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

public final class ItemGoodTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextBoldView itemTitle;

  private ItemGoodTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextBoldView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches when requested and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_good_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required child there is a single failure path, on which id always equals
   * R.id.item_title.
   */
  @NonNull
  public static ItemGoodTitleLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.item_title;
      TextBoldView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      // The title was found; a root of any type other than ConstraintLayout still throws
      // ClassCastException here.
      return new ItemGoodTitleLayoutBinding((ConstraintLayout) rootView, itemTitle);
    }
    // getResourceName turns the missing id into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
