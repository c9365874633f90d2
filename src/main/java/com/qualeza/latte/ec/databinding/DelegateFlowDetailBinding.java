/*
 * Wraps the flow detail layout, whose root is a LinearLayoutCompat. It holds a nested header
 * binding, a top info ConstraintLayout, a RecyclerView, two plain divider views and four text
 * views, one of them a TextBoldView. bind first finds the included header view and wraps it with
 * IncludeToolbarTextVBinding.bind, then resolves the remaining eight children in order. The first
 * id not found ends bind with a NullPointerException that names it.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.widget.TextBoldView;

/**
 * Immutable; bind is the only caller of the private constructor.
 */
public final class DelegateFlowDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to LinearLayoutCompat, which throws
   * ClassCastException for other root types.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a binding for the included header rather than the raw view, so its children are reached
   * through this object.
   */
  @NonNull
  public final IncludeToolbarTextVBinding layoutHeader;

  @NonNull
  public final ConstraintLayout layoutTopInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View split;

  @NonNull
  public final View topSplit;

  @NonNull
  public final AppCompatTextView tvCallPhone;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final TextBoldView tvLogisticsCompanyName;

  @NonNull
  public final AppCompatTextView tvLogisticsSn;

  private DelegateFlowDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IncludeToolbarTextVBinding layoutHeader,
      @NonNull ConstraintLayout layoutTopInfo, @NonNull RecyclerView recyclerView,
      @NonNull View split, @NonNull View topSplit, @NonNull AppCompatTextView tvCallPhone,
      @NonNull AppCompatTextView tvCopy, @NonNull TextBoldView tvLogisticsCompanyName,
      @NonNull AppCompatTextView tvLogisticsSn) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutTopInfo = layoutTopInfo;
    this.recyclerView = recyclerView;
    this.split = split;
    this.topSplit = topSplit;
    this.tvCallPhone = tvCallPhone;
    this.tvCopy = tvCopy;
    this.tvLogisticsCompanyName = tvLogisticsCompanyName;
    this.tvLogisticsSn = tvLogisticsSn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment.
   */
  @NonNull
  public static DelegateFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since it receives addView.
   */
  @NonNull
  public static DelegateFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the layout root as the returned view for bind, while parent can
    // still provide layout params.
    View root = inflater.inflate(R.layout.delegate_flow_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is header, top info, list, split, topSplit, call phone, copy, company name, then
   * serial number.
   */
  @NonNull
  public static DelegateFlowDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.layoutHeader;
      // Found as a plain View because it is only passed on to the nested binding's bind.
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs only when the header view exists, and before any later lookup.
      IncludeToolbarTextVBinding binding_layoutHeader = IncludeToolbarTextVBinding.bind(layoutHeader);

      id = R.id.layoutTopInfo;
      ConstraintLayout layoutTopInfo = rootView.findViewById(id);
      if (layoutTopInfo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.topSplit;
      View topSplit = rootView.findViewById(id);
      if (topSplit == null) {
        break missingId;
      }

      id = R.id.tvCallPhone;
      AppCompatTextView tvCallPhone = rootView.findViewById(id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      AppCompatTextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvLogisticsCompanyName;
      TextBoldView tvLogisticsCompanyName = rootView.findViewById(id);
      if (tvLogisticsCompanyName == null) {
        break missingId;
      }

      id = R.id.tvLogisticsSn;
      AppCompatTextView tvLogisticsSn = rootView.findViewById(id);
      if (tvLogisticsSn == null) {
        break missingId;
      }

      return new DelegateFlowDetailBinding((LinearLayoutCompat) rootView, binding_layoutHeader,
          layoutTopInfo, recyclerView, split, topSplit, tvCallPhone, tvCopy,
          tvLogisticsCompanyName, tvLogisticsSn);
    }
    // Example: with tvCopy absent, six lookups succeed and id stays R.id.tvCopy. The message then
    // ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
