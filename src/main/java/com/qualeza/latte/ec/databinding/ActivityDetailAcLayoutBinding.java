/*
 * Holds typed references to the views of a layout with a header and a FrameLayout container.
 * inflate builds the layout and hands it to bind. bind requires both views under the root and
 * throws with the missing view's resource name otherwise. The root must be a ConstraintLayout for
 * the cast in bind to succeed.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.databinding.IncludeToolbarTextVBinding;

public final class ActivityDetailAcLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeToolbarTextVBinding layoutHeader;

  /**
   * Typed as a FrameLayout; this class only stores the reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout webView;

  private ActivityDetailAcLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeToolbarTextVBinding layoutHeader, @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailAcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailAcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root, not the parent. Attaching
    // is done by hand when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_ac_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailAcLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set. The header is checked before webView, so it is
    // the one reported if both are missing.
    missingId: {
      id = R.id.layoutHeader;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      IncludeToolbarTextVBinding binding_layoutHeader = IncludeToolbarTextVBinding.bind(layoutHeader);

      id = R.id.webView;
      FrameLayout webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityDetailAcLayoutBinding((ConstraintLayout) rootView, binding_layoutHeader,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
