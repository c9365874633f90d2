/*
 * Binds a layout rooted in a RelativeLayout and exposes sixteen child views as typed fields, among
 * them an ExpandableTextView, a NineGridTestLayout and a ConstraintLayout. Either inflate overload
 * hands the inflated root to bind. bind looks up all sixteen by id in declaration order, stops at
 * the first absent one with a NullPointerException naming it, and only then casts the root and
 * calls the private constructor. The fields are final and set once, so a binding stays tied to the
 * single view tree it was built from.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;
import com.qualeza.latte.ui.ninegridlayout.NineGridTestLayout;
import com.qualeza.latte.ui.widget.ExpandableTextView;

/**
 * Every child field is non-null in any instance, since bind returns only after every lookup has
 * succeeded.
 */
public final class LayoutItemMaterialListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextview;

  @NonNull
  public final AppCompatTextView expandableText;

  @NonNull
  public final AppCompatImageView itemAvatar;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final AppCompatTextView itemTime;

  @NonNull
  public final LinearLayoutCompat layoutBtns;

  @NonNull
  public final NineGridTestLayout layoutNineGrid;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final AppCompatTextView tvBtnCopy;

  /**
   * Typed as LinearLayoutCompat rather than a text view, so text setters are not available through
   * this field.
   */
  @NonNull
  public final LinearLayoutCompat tvBtnDown;

  @NonNull
  public final AppCompatTextView tvBtnShare;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvExpand;

  @NonNull
  public final AppCompatTextView tvToggle;

  /**
   * The argument order must match the call in bind. Most parameters share AppCompatTextView or
   * LinearLayoutCompat, so a swapped pair would compile and wire the wrong views.
   */
  private LayoutItemMaterialListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat expandCollapse, @NonNull ExpandableTextView expandTextview,
      @NonNull AppCompatTextView expandableText, @NonNull AppCompatImageView itemAvatar,
      @NonNull AppCompatTextView itemName, @NonNull AppCompatTextView itemTime,
      @NonNull LinearLayoutCompat layoutBtns, @NonNull NineGridTestLayout layoutNineGrid,
      @NonNull LinearLayoutCompat llContent, @NonNull ConstraintLayout llTop,
      @NonNull AppCompatTextView tvBtnCopy, @NonNull LinearLayoutCompat tvBtnDown,
      @NonNull AppCompatTextView tvBtnShare, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvExpand, @NonNull AppCompatTextView tvToggle) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextview = expandTextview;
    this.expandableText = expandableText;
    this.itemAvatar = itemAvatar;
    this.itemName = itemName;
    this.itemTime = itemTime;
    this.layoutBtns = layoutBtns;
    this.layoutNineGrid = layoutNineGrid;
    this.llContent = llContent;
    this.llTop = llTop;
    this.tvBtnCopy = tvBtnCopy;
    this.tvBtnDown = tvBtnDown;
    this.tvBtnShare = tvBtnShare;
    this.tvContent = tvContent;
    this.tvExpand = tvExpand;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutItemMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the RelativeLayout root itself,
    // while parent can still supply its layout params.
    View root = inflater.inflate(R.layout.layout_item_material_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMaterialListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path reports exactly the first missing view. For
    // example, with everything present except ll_top, the nine earlier lookups pass and the
    // message names ll_top.
    int id;
    missingId: {
      id = R.id.expand_collapse;
      // A view found under this id but of a different class fails with ClassCastException at this
      // assignment, not through the missing-id path.
      LinearLayoutCompat expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandTextview;
      ExpandableTextView expandTextview = rootView.findViewById(id);
      if (expandTextview == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      AppCompatTextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      AppCompatImageView itemAvatar = rootView.findViewById(id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_name;
      AppCompatTextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_time;
      AppCompatTextView itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.layoutBtns;
      LinearLayoutCompat layoutBtns = rootView.findViewById(id);
      if (layoutBtns == null) {
        break missingId;
      }

      id = R.id.layout_nine_grid;
      NineGridTestLayout layoutNineGrid = rootView.findViewById(id);
      if (layoutNineGrid == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvBtnCopy;
      AppCompatTextView tvBtnCopy = rootView.findViewById(id);
      if (tvBtnCopy == null) {
        break missingId;
      }

      id = R.id.tvBtnDown;
      LinearLayoutCompat tvBtnDown = rootView.findViewById(id);
      if (tvBtnDown == null) {
        break missingId;
      }

      id = R.id.tvBtnShare;
      AppCompatTextView tvBtnShare = rootView.findViewById(id);
      if (tvBtnShare == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      AppCompatTextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      AppCompatTextView tvToggle = rootView.findViewById(id);
      if (tvToggle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child has been found, so a wrong
      // root type surfaces as ClassCastException only when all ids resolve.
      return new LayoutItemMaterialListBinding((RelativeLayout) rootView, expandCollapse,
          expandTextview, expandableText, itemAvatar, itemName, itemTime, layoutBtns,
          layoutNineGrid, llContent, llTop, tvBtnCopy, tvBtnDown, tvBtnShare, tvContent, tvExpand,
          tvToggle);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the id in
    // full; reaching this line means no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
