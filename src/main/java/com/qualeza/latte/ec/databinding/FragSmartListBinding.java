/*
 * Binds frag_smart_list, whose root is itself a SmartRefreshLayout, together with the RecyclerView
 * found under it by the id recyclerView; inflate delegates to bind, which needs only that one
 * lookup.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragSmartListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragSmartListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSmartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSmartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_smart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSmartListBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, control breaks out to the error below.
    int id;
    missingId: {
      // This is the only id resolved, so it is the only lookup that can lead to the missing-view
      // error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // refreshLayout is the root itself, not a looked-up child, so it and getRoot return the same
      // object and no id check can fail for it; the cast throws ClassCastException if bind
      // receives a root of another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragSmartListBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
