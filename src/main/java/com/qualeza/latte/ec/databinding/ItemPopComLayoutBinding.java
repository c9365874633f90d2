/*
 * Holds typed references to six child views of the item_pop_com_layout layout, among them an
 * editable number field, so code can read and set them without repeated lookups. Both inflate
 * overloads inflate the layout and hand the result to bind, and bind may also be called directly
 * on a view inflated elsewhere. bind resolves the ids in a fixed order and stops at the first
 * absent view with a NullPointerException that names it.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;

public final class ItemPopComLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout itemCloudAddRly;

  /**
   * An AppCompatEditText, so unlike the other children it takes user input. bind only finds it and
   * leaves its contents untouched.
   */
  @NonNull
  public final AppCompatEditText itemCloudEditNumber;

  @NonNull
  public final ConstraintLayout itemCloudOperate;

  @NonNull
  public final AppCompatTextView itemCloudPlus;

  @NonNull
  public final LinearLayoutCompat itemCloudPlusLly;

  @NonNull
  public final AppCompatTextView itemTitle;

  private ItemPopComLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout itemCloudAddRly, @NonNull AppCompatEditText itemCloudEditNumber,
      @NonNull ConstraintLayout itemCloudOperate, @NonNull AppCompatTextView itemCloudPlus,
      @NonNull LinearLayoutCompat itemCloudPlusLly, @NonNull AppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemCloudAddRly = itemCloudAddRly;
    this.itemCloudEditNumber = itemCloudEditNumber;
    this.itemCloudOperate = itemCloudOperate;
    this.itemCloudPlus = itemCloudPlus;
    this.itemCloudPlusLly = itemCloudPlusLly;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopComLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopComLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pop_com_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopComLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the throw below,
    // so reaching the return means all six views were found. For example, with item_cloud_plus
    // absent, the block exits after three successful lookups.
    missingId: {
      id = R.id.item_cloud_add_rly;
      RelativeLayout itemCloudAddRly = rootView.findViewById(id);
      if (itemCloudAddRly == null) {
        break missingId;
      }

      id = R.id.item_cloud_edit_number;
      AppCompatEditText itemCloudEditNumber = rootView.findViewById(id);
      if (itemCloudEditNumber == null) {
        break missingId;
      }

      id = R.id.item_cloud_operate;
      ConstraintLayout itemCloudOperate = rootView.findViewById(id);
      if (itemCloudOperate == null) {
        break missingId;
      }

      id = R.id.item_cloud_plus;
      AppCompatTextView itemCloudPlus = rootView.findViewById(id);
      if (itemCloudPlus == null) {
        break missingId;
      }

      id = R.id.item_cloud_plus_lly;
      LinearLayoutCompat itemCloudPlusLly = rootView.findViewById(id);
      if (itemCloudPlusLly == null) {
        break missingId;
      }

      id = R.id.item_title;
      AppCompatTextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemPopComLayoutBinding((ConstraintLayout) rootView, itemCloudAddRly,
          itemCloudEditNumber, itemCloudOperate, itemCloudPlus, itemCloudPlusLly, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so the non-null contract on bind's
    // result holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
