/*
 * Gives typed access to the share popup's dot layout: a LinearLayout root and one image view for
 * the indicator dot. The constructor is private, so a binding exists only after bind has found the
 * dot view. inflate is a convenience that inflates the layout first and then calls bind.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

public final class SharePopDotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView shareIndicatorDot;

  private SharePopDotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView shareIndicatorDot) {
    this.rootView = rootView;
    this.shareIndicatorDot = shareIndicatorDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root that parent's layout params
    // without adding it. Adding happens in the next step, only when asked for.
    View root = inflater.inflate(R.layout.share_pop_dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopDotLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.share_indicator_dot;
      AppCompatImageView shareIndicatorDot = (AppCompatImageView) rootView.findViewById(id);
      if (shareIndicatorDot == null) {
        break missingId;
      }

      return new SharePopDotLayoutBinding((LinearLayout) rootView, shareIndicatorDot);
    }
    // Reached only when the dot lookup returned null. getResourceName turns the numeric id into a
    // readable name, such as package:id/share_indicator_dot, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
