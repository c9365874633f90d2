/*
 * Wraps the cloud search layout, whose root is a ConstraintLayout. It holds the search input, an
 * inner ConstraintLayout, a MagicIndicator, a return text view and a ViewPager2. Inflation and
 * binding both finish in bind, which resolves the five children in order. bind throws a
 * NullPointerException naming the first id it cannot find, so a built binding always has every
 * view.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.SearchWithClearView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Immutable; created only through bind.
 */
public final class DelegateCloudSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchWithClearView etSearchView;

  @NonNull
  public final ConstraintLayout searchCl;

  @NonNull
  public final MagicIndicator searchNavigation;

  @NonNull
  public final AppCompatTextView searchReturn;

  @NonNull
  public final ViewPager2 searchViewpage;

  /**
   * Only stores references; all null checks have already been made in bind.
   */
  private DelegateCloudSearchLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchWithClearView etSearchView, @NonNull ConstraintLayout searchCl,
      @NonNull MagicIndicator searchNavigation, @NonNull AppCompatTextView searchReturn,
      @NonNull ViewPager2 searchViewpage) {
    this.rootView = rootView;
    this.etSearchView = etSearchView;
    this.searchCl = searchCl;
    this.searchNavigation = searchNavigation;
    this.searchReturn = searchReturn;
    this.searchViewpage = searchViewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static DelegateCloudSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DelegateCloudSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent, which bind
    // relies on for its cast.
    View root = inflater.inflate(R.layout.delegate_cloud_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since the constructor call casts it.
   */
  @NonNull
  public static DelegateCloudSearchLayoutBinding bind(@NonNull View rootView) {
    // Holds the last id attempted, which is the missing one whenever the block is left by break.
    int id;
    missingId: {
      id = R.id.et_search_view;
      SearchWithClearView etSearchView = rootView.findViewById(id);
      if (etSearchView == null) {
        break missingId;
      }

      id = R.id.search_cl;
      ConstraintLayout searchCl = rootView.findViewById(id);
      if (searchCl == null) {
        break missingId;
      }

      id = R.id.search_navigation;
      MagicIndicator searchNavigation = rootView.findViewById(id);
      if (searchNavigation == null) {
        break missingId;
      }

      id = R.id.search_return;
      AppCompatTextView searchReturn = rootView.findViewById(id);
      if (searchReturn == null) {
        break missingId;
      }

      id = R.id.search_viewpage;
      ViewPager2 searchViewpage = rootView.findViewById(id);
      if (searchViewpage == null) {
        break missingId;
      }

      return new DelegateCloudSearchLayoutBinding((ConstraintLayout) rootView, etSearchView,
          searchCl, searchNavigation, searchReturn, searchViewpage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
