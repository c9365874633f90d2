/*
 * Binds the search bar layout: an edit text for the query, a search icon and the
 * LinearLayoutCompat root. Either inflate overload builds the views and passes the root to bind.
 * bind checks the two children in order and throws on the first one missing. The root is exposed
 * twice, through getRoot and through the layoutSearch field.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

public final class UiLayoutSearchviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etSearchView;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat layoutSearch;

  private UiLayoutSearchviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etSearchView, @NonNull AppCompatImageView ivSearch,
      @NonNull LinearLayoutCompat layoutSearch) {
    this.rootView = rootView;
    this.etSearchView = etSearchView;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UiLayoutSearchviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiLayoutSearchviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used at this step. Attaching comes next and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ui_layout_searchview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiLayoutSearchviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.etSearchView;
      AppCompatEditText etSearchView = (AppCompatEditText) rootView.findViewById(id);
      if (etSearchView == null) {
        break missingId;
      }

      // Checked after the edit text, so a layout lacking both views reports etSearchView.
      id = R.id.ivSearch;
      AppCompatImageView ivSearch = (AppCompatImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // layoutSearch needs no lookup because it is the root itself. This cast, and the root cast
      // in the constructor call, both throw ClassCastException if the root is another type.
      LinearLayoutCompat layoutSearch = (LinearLayoutCompat) rootView;

      return new UiLayoutSearchviewBinding((LinearLayoutCompat) rootView, etSearchView, ivSearch,
          layoutSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
