/*
 * Gives typed access to the views of the dialog_good_standard layout, whose root is a
 * ConstraintLayout. inflate creates that tree, attaches it to a parent only on request, and hands
 * the root to bind. bind looks up seventeen views by id in a fixed order and builds the binding
 * only when all are found; the first absent id ends the lookups and is reported by name in a
 * NullPointerException. The private constructor just stores what bind found, so getRoot and the
 * public fields always refer to one tree.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.sku2.SkuSelectScrollView2;
import com.qualeza.latte.ui.widget.TextBoldView;

/**
 * Holds its views in final fields set once by bind, so it stays tied to the tree it was created
 * for.
 */
public final class DialogGoodStandardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayoutCompat container rather than an icon or text view.
   */
  @NonNull
  public final LinearLayoutCompat iconClose;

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
  public final ImageFilterView ivImage;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Despite its name this is a SkuSelectScrollView2, and bind requests that type for
   * R.id.recyclerView, so the view with that id must be of that class or a subclass or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SkuSelectScrollView2 recyclerView;

  @NonNull
  public final NestedScrollView scollView;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View split;

  @NonNull
  public final AppCompatTextView tvFPrice;

  @NonNull
  public final TextBoldView tvNumberTitle;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSelectedStandard;

  @NonNull
  public final TextBoldView tvSure;

  @NonNull
  public final TextBoldView tvTitle;

  /**
   * Stores views already checked by bind; arguments must keep the field order because the
   * constructor does no checks.
   */
  private DialogGoodStandardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat iconClose, @NonNull RelativeLayout itemCloudAddRly,
      @NonNull AppCompatEditText itemCloudEditNumber, @NonNull ConstraintLayout itemCloudOperate,
      @NonNull AppCompatTextView itemCloudPlus, @NonNull LinearLayoutCompat itemCloudPlusLly,
      @NonNull ImageFilterView ivImage, @NonNull ConstraintLayout layoutTop,
      @NonNull SkuSelectScrollView2 recyclerView, @NonNull NestedScrollView scollView,
      @NonNull View split, @NonNull AppCompatTextView tvFPrice, @NonNull TextBoldView tvNumberTitle,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvSelectedStandard,
      @NonNull TextBoldView tvSure, @NonNull TextBoldView tvTitle) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.itemCloudAddRly = itemCloudAddRly;
    this.itemCloudEditNumber = itemCloudEditNumber;
    this.itemCloudOperate = itemCloudOperate;
    this.itemCloudPlus = itemCloudPlus;
    this.itemCloudPlusLly = itemCloudPlusLly;
    this.ivImage = ivImage;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.scollView = scollView;
    this.split = split;
    this.tvFPrice = tvFPrice;
    this.tvNumberTitle = tvNumberTitle;
    this.tvPrice = tvPrice;
    this.tvSelectedStandard = tvSelectedStandard;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation; attaching is done
   * separately, and with attachToParent true the parent must be non-null.
   */
  @NonNull
  public static DialogGoodStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_good_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodStandardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; id then names the view that was not found.
    int id;
    // Lookups follow field order, so with both tvSure and tvTitle absent the exception names
    // tvSure, the earlier check.
    missingId: {
      id = R.id.iconClose;
      LinearLayoutCompat iconClose = rootView.findViewById(id);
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

      id = R.id.ivImage;
      ImageFilterView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SkuSelectScrollView2 recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scollView;
      NestedScrollView scollView = rootView.findViewById(id);
      if (scollView == null) {
        break missingId;
      }

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvFPrice;
      AppCompatTextView tvFPrice = rootView.findViewById(id);
      if (tvFPrice == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextBoldView tvNumberTitle = rootView.findViewById(id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSelectedStandard;
      AppCompatTextView tvSelectedStandard = rootView.findViewById(id);
      if (tvSelectedStandard == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextBoldView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextBoldView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException after all lookups succeed.
      return new DialogGoodStandardBinding((ConstraintLayout) rootView, iconClose, itemCloudAddRly,
          itemCloudEditNumber, itemCloudOperate, itemCloudPlus, itemCloudPlusLly, ivImage, layoutTop,
          recyclerView, scollView, split, tvFPrice, tvNumberTitle, tvPrice, tvSelectedStandard,
          tvSure, tvTitle);
    }
    // Only a break reaches here, so id is the absent view's resource id, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
