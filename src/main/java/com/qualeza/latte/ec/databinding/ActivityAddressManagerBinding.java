/*
 * Holds typed references to the views of the address-manager layout: a search field, a list inside
 * a refresh container, an add control and a header. inflate builds the layout and hands it to
 * bind. bind looks up the five required views under the root and throws with the missing view's
 * resource name if one is absent. The header is wrapped in its own binding class.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;
import com.qualeza.latte.ui.widget.SearchWithClearView;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityAddressManagerBinding implements ViewBinding {
  /**
   * Root view. bind casts its argument to LinearLayoutCompat, so the layout's top element must
   * have that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextBoldView addLayout;

  @NonNull
  public final SearchWithClearView etSearchView;

  @NonNull
  public final IncludeToolbarTextVBinding layoutHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private ActivityAddressManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextBoldView addLayout, @NonNull SearchWithClearView etSearchView,
      @NonNull IncludeToolbarTextVBinding layoutHeader, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.etSearchView = etSearchView;
    this.layoutHeader = layoutHeader;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, so bind gets the layout root
    // rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_address_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressManagerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block with id set to the ID that was not found. The
    // constructor call is reached only when all five lookups succeed.
    missingId: {
      id = R.id.addLayout;
      TextBoldView addLayout = rootView.findViewById(id);
      if (addLayout == null) {
        break missingId;
      }

      // The field etSearchView is filled from the resource ID et_search_view, so this pairing is
      // where the two names are tied together.
      id = R.id.et_search_view;
      SearchWithClearView etSearchView = rootView.findViewById(id);
      if (etSearchView == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      // Found as a plain View first; only then is it wrapped by the header's binding class.
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      IncludeToolbarTextVBinding binding_layoutHeader = IncludeToolbarTextVBinding.bind(layoutHeader);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      return new ActivityAddressManagerBinding((LinearLayoutCompat) rootView, addLayout,
          etSearchView, binding_layoutHeader, recyclerView, smartRefresh);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
