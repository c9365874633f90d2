/*
 * Binds the views of the pop_clound_com_mix_layout resource to typed, non-null fields, so callers
 * can reach them without their own lookups. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up the eleven child views by ID in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws a NullPointerException that names
 * the first missing ID. The root must be a ConstraintLayout, and it is exposed both through
 * getRoot and as popComRoot. Every field is final and is set once, in the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

public final class PopCloundComMixLayoutBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the same object that popComRoot holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView iconClose;

  @NonNull
  public final RelativeLayout itemCloudAddRly;

  @NonNull
  public final AppCompatEditText itemCloudEditNumber;

  @NonNull
  public final ConstraintLayout itemCloudOperate;

  @NonNull
  public final AppCompatTextView itemCloudPlus;

  @NonNull
  public final LinearLayoutCompat itemCloudPlusLly;

  @NonNull
  public final AppCompatTextView popComCommit;

  @NonNull
  public final RecyclerView popComList;

  /**
   * Not found by ID like the other fields: bind takes it from the root view itself, so it always
   * refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout popComRoot;

  @NonNull
  public final TextBoldView popComTip;

  @NonNull
  public final TextBoldView popComTitle;

  @NonNull
  public final ConstraintLayout popComTopCly;

  /**
   * Private, so instances come only from bind, which passes a value for every parameter only after
   * each child lookup has succeeded.
   */
  private PopCloundComMixLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView iconClose, @NonNull RelativeLayout itemCloudAddRly,
      @NonNull AppCompatEditText itemCloudEditNumber,
      @NonNull ConstraintLayout itemCloudOperate, @NonNull AppCompatTextView itemCloudPlus,
      @NonNull LinearLayoutCompat itemCloudPlusLly, @NonNull AppCompatTextView popComCommit,
      @NonNull RecyclerView popComList, @NonNull ConstraintLayout popComRoot,
      @NonNull TextBoldView popComTip, @NonNull TextBoldView popComTitle,
      @NonNull ConstraintLayout popComTopCly) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.itemCloudAddRly = itemCloudAddRly;
    this.itemCloudEditNumber = itemCloudEditNumber;
    this.itemCloudOperate = itemCloudOperate;
    this.itemCloudPlus = itemCloudPlus;
    this.itemCloudPlusLly = itemCloudPlusLly;
    this.popComCommit = popComCommit;
    this.popComList = popComList;
    this.popComRoot = popComRoot;
    this.popComTip = popComTip;
    this.popComTitle = popComTitle;
    this.popComTopCly = popComTopCly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCloundComMixLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCloundComMixLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a non-null parent still supplies layout params.
    // Attaching is then done by addView, so attachToParent set to true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.pop_clound_com_mix_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCloundComMixLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // findViewById searches the root and its descendants, and the checks run in this order, so
    // only the first missing view is reported. For example, if iconClose is present but
    // item_cloud_add_rly is absent, the message names item_cloud_add_rly, and no later ID is
    // checked.
    missingId: {
      id = R.id.iconClose;
      IconTextView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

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

      id = R.id.pop_com_commit;
      AppCompatTextView popComCommit = rootView.findViewById(id);
      if (popComCommit == null) {
        break missingId;
      }

      id = R.id.pop_com_list;
      RecyclerView popComList = rootView.findViewById(id);
      if (popComList == null) {
        break missingId;
      }

      // A plain cast rather than a lookup: a root that is not a ConstraintLayout fails here with a
      // ClassCastException instead of the missing-view message.
      ConstraintLayout popComRoot = (ConstraintLayout) rootView;

      id = R.id.pop_com_tip;
      TextBoldView popComTip = rootView.findViewById(id);
      if (popComTip == null) {
        break missingId;
      }

      id = R.id.pop_com_title;
      TextBoldView popComTitle = rootView.findViewById(id);
      if (popComTitle == null) {
        break missingId;
      }

      id = R.id.pop_com_top_cly;
      ConstraintLayout popComTopCly = rootView.findViewById(id);
      if (popComTopCly == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, which keeps the @NonNull
      // fields true.
      return new PopCloundComMixLayoutBinding((ConstraintLayout) rootView, iconClose,
          itemCloudAddRly, itemCloudEditNumber, itemCloudOperate, itemCloudPlus, itemCloudPlusLly,
          popComCommit, popComList, popComRoot, popComTip, popComTitle, popComTopCly);
    }
    // Turns the numeric ID kept from the failed step into its full resource name, so the error
    // reads as a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
