/*
 * Gives typed access to the views of the item_cloud_ac_banner_layout tree: an icon text arrow, a
 * countdown view, detail and time-description texts, an image and a title. inflate turns the
 * layout into views and passes the root to bind. bind fetches the six children by id in a fixed
 * order and stops at the first absent one, throwing with its resource name. When all six are
 * found, it builds the instance around the ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

public final class ItemCloudAcBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView itemAcArrow;

  /**
   * The view at this id must really be a CountdownView, or the cast in bind fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CountdownView itemAcCount;

  @NonNull
  public final AppCompatTextView itemAcDetail;

  @NonNull
  public final AppCompatImageView itemAcImg;

  @NonNull
  public final AppCompatTextView itemAcTimeDesc;

  @NonNull
  public final TextBoldView itemAcTitle;

  private ItemCloudAcBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView itemAcArrow, @NonNull CountdownView itemAcCount,
      @NonNull AppCompatTextView itemAcDetail, @NonNull AppCompatImageView itemAcImg,
      @NonNull AppCompatTextView itemAcTimeDesc, @NonNull TextBoldView itemAcTitle) {
    this.rootView = rootView;
    this.itemAcArrow = itemAcArrow;
    this.itemAcCount = itemAcCount;
    this.itemAcDetail = itemAcDetail;
    this.itemAcImg = itemAcImg;
    this.itemAcTimeDesc = itemAcTimeDesc;
    this.itemAcTitle = itemAcTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudAcBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudAcBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_cloud_ac_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudAcBannerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.item_ac_arrow;
      IconTextView itemAcArrow = (IconTextView) rootView.findViewById(id);
      if (itemAcArrow == null) {
        break missingId;
      }

      id = R.id.item_ac_count;
      CountdownView itemAcCount = (CountdownView) rootView.findViewById(id);
      if (itemAcCount == null) {
        break missingId;
      }

      id = R.id.item_ac_detail;
      AppCompatTextView itemAcDetail = (AppCompatTextView) rootView.findViewById(id);
      if (itemAcDetail == null) {
        break missingId;
      }

      id = R.id.item_ac_img;
      AppCompatImageView itemAcImg = (AppCompatImageView) rootView.findViewById(id);
      if (itemAcImg == null) {
        break missingId;
      }

      id = R.id.item_ac_time_desc;
      AppCompatTextView itemAcTimeDesc = (AppCompatTextView) rootView.findViewById(id);
      if (itemAcTimeDesc == null) {
        break missingId;
      }

      id = R.id.item_ac_title;
      TextBoldView itemAcTitle = (TextBoldView) rootView.findViewById(id);
      if (itemAcTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemCloudAcBannerLayoutBinding((ConstraintLayout) rootView, itemAcArrow,
          itemAcCount, itemAcDetail, itemAcImg, itemAcTimeDesc, itemAcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if item_ac_img is absent, the arrow, count and detail lookups succeed and the
    // fourth breaks. The message then carries the resource name of item_ac_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
