/*
 * Binds the three child views of the pop_index_tip resource, whose root must be a
 * ShapeLinearLayout, to typed final fields. Inflation goes through bind, which finds the views by
 * ID in a fixed order and builds the binding only when all three exist, or throws a
 * NullPointerException that names the first missing ID.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ec.widget.MaxHeightWebView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PopIndexTipBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaxHeightWebView webView;

  private PopIndexTipBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvCommit,
      @NonNull TextView tvTitle, @NonNull MaxHeightWebView webView) {
    this.rootView = rootView;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopIndexTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopIndexTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView itself, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_index_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopIndexTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      MaxHeightWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose top view is not a ShapeLinearLayout
      // fails here with a ClassCastException.
      return new PopIndexTipBinding((ShapeLinearLayout) rootView, tvCommit, tvTitle, webView);
    }
    // The ID is the one from the last lookup attempted, which is the view that was missing. For
    // example, if tv_commit is found but tv_title is not, this resolves tv_title's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
