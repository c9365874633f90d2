/*
 * Binds the activity_violation_pop layout to one divider view and two text views under a
 * ConstraintLayout root. inflate builds the layout and hands its root to bind, which checks all
 * three children and throws, naming the first one it cannot find.
 */
package com.tormevel.yrg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormevel.yrg.R;

public final class ActivityViolationPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget carrying the split id satisfies the lookup; callers get
   * no type-specific methods on it.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  private ActivityViolationPopBinding(@NonNull ConstraintLayout rootView, @NonNull View split,
      @NonNull TextView tvSwitch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.split = split;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViolationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViolationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.activity_violation_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViolationPopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block reports the view that failed.
    // With tvSwitch missing, for example, the message names tvSwitch and tvTitle is never looked
    // up.
    missingId: {
      id = R.id.split;
      View split = rootView.findViewById(R.id.split);
      if (split == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(R.id.tvSwitch);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ActivityViolationPopBinding((ConstraintLayout) rootView, split, tvSwitch, tvTitle);
    }
    // The id is converted to its resource name so that the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
