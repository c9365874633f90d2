/*
 * Binds the layout_search_filler_widget resource, whose LinearLayout root holds a SearchView and a
 * FilterWidget. inflate builds the tree and bind looks up both children by id, throwing a
 * NullPointerException that names the first one missing, so a returned binding always has both
 * fields set.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;
import com.qualeza.latte.ui.widget.SearchView;
import com.qualeza.latte.ui.widget.filter.FilterWidget;

public final class LayoutSearchFillerWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView etSearchView;

  @NonNull
  public final FilterWidget fillterWidget;

  private LayoutSearchFillerWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView etSearchView, @NonNull FilterWidget fillterWidget) {
    this.rootView = rootView;
    this.etSearchView = etSearchView;
    this.fillterWidget = fillterWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchFillerWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters; the view is added by addView when attachToParent
   * is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutSearchFillerWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_filler_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks et_search_view before fillterWidget, so if both are absent the error names
   * et_search_view.
   */
  @NonNull
  public static LayoutSearchFillerWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search_view;
      SearchView etSearchView = rootView.findViewById(id);
      if (etSearchView == null) {
        break missingId;
      }

      id = R.id.fillterWidget;
      FilterWidget fillterWidget = rootView.findViewById(id);
      if (fillterWidget == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutSearchFillerWidgetBinding((LinearLayout) rootView, etSearchView,
          fillterWidget);
    }
    // id still holds the id whose lookup failed, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
