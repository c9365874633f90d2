/*
 * Holds typed references to the eleven named child views of the item_order_sure_good layout,
 * including a nested RecyclerView and ConstraintLayout, so a caller can fill them without
 * searching the tree each time. Both inflate overloads end in bind, and bind may also be called
 * directly on a view inflated elsewhere. bind looks each id up in a fixed order and either throws
 * for the first absent one or passes all eleven views to the private constructor. Every field is
 * final and set once, so the holder never changes after it is built.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class ItemOrderSureGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itemCloudComArrow;

  /**
   * Declared as a plain View, so bind accepts any widget type under this id, and callers get no
   * type-specific methods from it.
   */
  @NonNull
  public final View itemCloudComArrowClick;

  /**
   * Each lookup in bind searches the whole subtree of the root, so this layout and the views
   * inside it are reached directly even when they are nested.
   */
  @NonNull
  public final ConstraintLayout itemCloudComCly;

  @NonNull
  public final AppCompatTextView itemCloudComTitle;

  @NonNull
  public final RecyclerView itemCloudList;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvIntro;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTag;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemOrderSureGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itemCloudComArrow, @NonNull View itemCloudComArrowClick,
      @NonNull ConstraintLayout itemCloudComCly, @NonNull AppCompatTextView itemCloudComTitle,
      @NonNull RecyclerView itemCloudList, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvIntro, @NonNull AppCompatTextView tvNumber,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTag,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.itemCloudComArrow = itemCloudComArrow;
    this.itemCloudComArrowClick = itemCloudComArrowClick;
    this.itemCloudComCly = itemCloudComCly;
    this.itemCloudComTitle = itemCloudComTitle;
    this.itemCloudList = itemCloudList;
    this.ivImage = ivImage;
    this.tvIntro = tvIntro;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSureGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderSureGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent to build the root's
    // layout params without adding it. The returned root is therefore the inflated view and not
    // the parent.
    View root = inflater.inflate(R.layout.item_order_sure_good, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderSureGoodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before the null check, so when a break leaves this block, id holds
    // exactly the id that failed. For example, if item_cloud_list is absent, the five earlier
    // views were found and the exception names item_cloud_list.
    missingId: {
      id = R.id.item_cloud_com_arrow;
      IconTextView itemCloudComArrow = rootView.findViewById(id);
      if (itemCloudComArrow == null) {
        break missingId;
      }

      id = R.id.item_cloud_com_arrow_click;
      View itemCloudComArrowClick = rootView.findViewById(id);
      if (itemCloudComArrowClick == null) {
        break missingId;
      }

      id = R.id.item_cloud_com_cly;
      ConstraintLayout itemCloudComCly = rootView.findViewById(id);
      if (itemCloudComCly == null) {
        break missingId;
      }

      id = R.id.item_cloud_com_title;
      AppCompatTextView itemCloudComTitle = rootView.findViewById(id);
      if (itemCloudComTitle == null) {
        break missingId;
      }

      id = R.id.item_cloud_list;
      RecyclerView itemCloudList = rootView.findViewById(id);
      if (itemCloudList == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      AppCompatTextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      AppCompatTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemOrderSureGoodBinding((ConstraintLayout) rootView, itemCloudComArrow,
          itemCloudComArrowClick, itemCloudComCly, itemCloudComTitle, itemCloudList, ivImage,
          tvIntro, tvNumber, tvPrice, tvTag, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which gives a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
