/*
 * Gives typed access to the list and title views of the item_good_activity_layout layout, and to
 * its ConstraintLayout root. bind finds the RecyclerView first and then the title. It throws
 * naming the first id it cannot find, so an instance exists only when both are present.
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

public final class ItemGoodActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only found and stored here; nothing in this class sets an adapter or layout manager, so the
   * caller must configure the list before it can show items.
   */
  @NonNull
  public final RecyclerView itemGoodAcList;

  @NonNull
  public final TextBoldView itemGoodAcTitle;

  private ItemGoodActivityLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGoodActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_good_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_good_ac_list;
      RecyclerView itemGoodAcList = rootView.findViewById(id);
      if (itemGoodAcList == null) {
        break missingId;
      }

      id = R.id.item_good_ac_title;
      TextBoldView itemGoodAcTitle = rootView.findViewById(id);
      if (itemGoodAcTitle == null) {
        break missingId;
      }

      return new ItemGoodActivityLayoutBinding((ConstraintLayout) rootView, itemGoodAcList,
          itemGoodAcTitle);
    }
    // When the list is missing, the message names item_good_ac_list even if the title is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
