/*
 * Wraps the activity_tip_layout layout, which exposes no child views; the binding holds only its
 * LinearLayout root. inflate builds the layout and passes its root to bind.
 */
package com.tormevel.yrg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormevel.yrg.R;

public final class ActivityTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTipLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only when attachToParent is true; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTipLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation. It fails with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ActivityTipLayoutBinding((LinearLayout) rootView);
  }
}
