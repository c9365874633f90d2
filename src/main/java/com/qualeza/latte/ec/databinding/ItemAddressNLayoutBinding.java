/*
 * Holds typed references to the views of the item_address_n_layout resource, so callers can reach
 * them without repeated lookups. Both inflate overloads turn the layout into a view tree and pass
 * its root to bind. bind finds each required child by id, checks that it is present and hands all
 * of them to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Because every field is final, one instance stays tied to the tree it was built from.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class ItemAddressNLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot to meet the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAddressChoose;

  /**
   * Not looked up by id: bind assigns it the root view itself, so this field and rootView refer to
   * the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemAddressContent;

  @NonNull
  public final TextBoldView itemAddressCopy;

  @NonNull
  public final TextBoldView itemAddressDelete;

  @NonNull
  public final TextBoldView itemAddressEdited;

  @NonNull
  public final TextBoldView itemAddressInfo;

  @NonNull
  public final TextBoldView itemAddressInfoL;

  @NonNull
  public final View itemAddressLine;

  @NonNull
  public final AppCompatTextView itemAddressName;

  @NonNull
  public final AppCompatTextView itemAddressPhone;

  @NonNull
  public final AppCompatTextView itemAddressSetting;

  @NonNull
  public final AppCompatTextView itemAddressTagDefault;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private ItemAddressNLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAddressChoose, @NonNull ConstraintLayout itemAddressContent,
      @NonNull TextBoldView itemAddressCopy, @NonNull TextBoldView itemAddressDelete,
      @NonNull TextBoldView itemAddressEdited, @NonNull TextBoldView itemAddressInfo,
      @NonNull TextBoldView itemAddressInfoL, @NonNull View itemAddressLine,
      @NonNull AppCompatTextView itemAddressName, @NonNull AppCompatTextView itemAddressPhone,
      @NonNull AppCompatTextView itemAddressSetting,
      @NonNull AppCompatTextView itemAddressTagDefault) {
    this.rootView = rootView;
    this.itemAddressChoose = itemAddressChoose;
    this.itemAddressContent = itemAddressContent;
    this.itemAddressCopy = itemAddressCopy;
    this.itemAddressDelete = itemAddressDelete;
    this.itemAddressEdited = itemAddressEdited;
    this.itemAddressInfo = itemAddressInfo;
    this.itemAddressInfoL = itemAddressInfoL;
    this.itemAddressLine = itemAddressLine;
    this.itemAddressName = itemAddressName;
    this.itemAddressPhone = itemAddressPhone;
    this.itemAddressSetting = itemAddressSetting;
    this.itemAddressTagDefault = itemAddressTagDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressNLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressNLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while attachment is left to the explicit addView below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_address_n_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressNLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be turned into a name for the error.
    int id;
    missingId: {
      id = R.id.item_address_choose;
      ImageView itemAddressChoose = (ImageView) rootView.findViewById(id);
      if (itemAddressChoose == null) {
        break missingId;
      }

      // The root is reused here rather than searched for. If the root is not a ConstraintLayout,
      // this cast throws a ClassCastException instead of the missing-view error.
      ConstraintLayout itemAddressContent = (ConstraintLayout) rootView;

      id = R.id.item_address_copy;
      TextBoldView itemAddressCopy = (TextBoldView) rootView.findViewById(id);
      if (itemAddressCopy == null) {
        break missingId;
      }

      id = R.id.item_address_delete;
      TextBoldView itemAddressDelete = (TextBoldView) rootView.findViewById(id);
      if (itemAddressDelete == null) {
        break missingId;
      }

      id = R.id.item_address_edited;
      TextBoldView itemAddressEdited = (TextBoldView) rootView.findViewById(id);
      if (itemAddressEdited == null) {
        break missingId;
      }

      id = R.id.item_address_info;
      TextBoldView itemAddressInfo = (TextBoldView) rootView.findViewById(id);
      if (itemAddressInfo == null) {
        break missingId;
      }

      id = R.id.item_address_info_l;
      TextBoldView itemAddressInfoL = (TextBoldView) rootView.findViewById(id);
      if (itemAddressInfoL == null) {
        break missingId;
      }

      id = R.id.item_address_line;
      View itemAddressLine = rootView.findViewById(id);
      if (itemAddressLine == null) {
        break missingId;
      }

      id = R.id.item_address_name;
      AppCompatTextView itemAddressName = (AppCompatTextView) rootView.findViewById(id);
      if (itemAddressName == null) {
        break missingId;
      }

      id = R.id.item_address_phone;
      AppCompatTextView itemAddressPhone = (AppCompatTextView) rootView.findViewById(id);
      if (itemAddressPhone == null) {
        break missingId;
      }

      id = R.id.item_address_setting;
      AppCompatTextView itemAddressSetting = (AppCompatTextView) rootView.findViewById(id);
      if (itemAddressSetting == null) {
        break missingId;
      }

      id = R.id.item_address_tag_default;
      AppCompatTextView itemAddressTagDefault = (AppCompatTextView) rootView.findViewById(id);
      if (itemAddressTagDefault == null) {
        break missingId;
      }

      // Reached only when all eleven id lookups found a view. The root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new ItemAddressNLayoutBinding((ConstraintLayout) rootView, itemAddressChoose,
          itemAddressContent, itemAddressCopy, itemAddressDelete, itemAddressEdited,
          itemAddressInfo, itemAddressInfoL, itemAddressLine, itemAddressName, itemAddressPhone,
          itemAddressSetting, itemAddressTagDefault);
    }
    // Lookups run in a fixed order, so only the first absent view is reported. For example, if
    // item_address_choose is found but item_address_copy is absent, the second lookup breaks with
    // id still set to item_address_copy. getResourceName then gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
