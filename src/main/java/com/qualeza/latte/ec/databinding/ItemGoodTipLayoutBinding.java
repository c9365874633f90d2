/*
 * Binds the item_good_tip_layout, a ConstraintLayout root holding a RecyclerView and a
 * TextBoldView title. inflate creates the tree and calls bind. bind finds the list, then the
 * title, and passes both with the root to the private constructor. A missing child makes bind
 * throw with that child's resource name.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class ItemGoodTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemGoodAcList;

  @NonNull
  public final TextBoldView itemGoodAcTitle;

  private ItemGoodTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemGoodAcList, @NonNull TextBoldView itemGoodAcTitle) {
    this.rootView = rootView;
    this.itemGoodAcList = itemGoodAcList;
    this.itemGoodAcTitle = itemGoodAcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView below attaches on request, so
    // the parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_good_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The list is checked before the title. If both are missing, only item_good_ac_list is reported,
   * because id still holds that value when the block is left.
   */
  @NonNull
  public static ItemGoodTipLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.item_good_ac_list;
      RecyclerView itemGoodAcList = rootView.findViewById(id);
      if (itemGoodAcList == null) {
        break missingId;
      }

      // Setting id before this lookup means a missing title is reported as item_good_ac_title, not
      // as the list.
      id = R.id.item_good_ac_title;
      TextBoldView itemGoodAcTitle = rootView.findViewById(id);
      if (itemGoodAcTitle == null) {
        break missingId;
      }

      // Both children exist; the ConstraintLayout cast of the root is the last possible failure.
      return new ItemGoodTipLayoutBinding((ConstraintLayout) rootView, itemGoodAcList,
          itemGoodAcTitle);
    }
    // The qualified resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
