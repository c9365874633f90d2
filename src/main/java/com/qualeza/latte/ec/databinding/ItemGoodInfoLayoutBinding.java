/*
 * Binds the item_good_info_layout, a ConstraintLayout root containing a RecyclerView and a plain
 * TextView named split. inflate creates the tree and calls bind, which looks up the list first and
 * then split. The private constructor stores both with the root. If either lookup fails, bind
 * throws instead of returning a partial binding.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;

public final class ItemGoodInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemGoodInfoList;

  /**
   * Unlike the split binding elsewhere in this package, here split is a TextView child found by
   * id, not the root.
   */
  @NonNull
  public final TextView split;

  private ItemGoodInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemGoodInfoList, @NonNull TextView split) {
    this.rootView = rootView;
    this.itemGoodInfoList = itemGoodInfoList;
    this.split = split;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below attaches when asked, and a null
    // parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_good_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the RecyclerView is present but split is not, the second check breaks with id
   * equal to R.id.split, so the message names split rather than the list.
   */
  @NonNull
  public static ItemGoodInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.item_good_info_list;
      RecyclerView itemGoodInfoList = rootView.findViewById(id);
      if (itemGoodInfoList == null) {
        break missingId;
      }

      id = R.id.split;
      TextView split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      // Reached only with both children found; the ConstraintLayout cast of the root can still
      // throw ClassCastException.
      return new ItemGoodInfoLayoutBinding((ConstraintLayout) rootView, itemGoodInfoList, split);
    }
    // The id is turned into its qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
