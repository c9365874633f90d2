/*
 * Gives typed access to the views of the activity_main layout. The inflate methods build the
 * layout and pass its root to bind; code that already has an inflated root can call bind directly.
 * bind looks up each required child by id and stops with an error naming the first one it cannot
 * find.
 */
package com.tormevel.yrg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tormevel.yrg.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayoutCompat navigationBottom;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView split;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayoutCompat navigationBottom, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView split, @NonNull ViewPager2 viewPager) {
    this.rootView_ = rootView_;
    this.navigationBottom = navigationBottom;
    this.rootView = rootView;
    this.split = split;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The view is added below only on request, and a true flag with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. On success the method returns inside the block and never reaches the throw.
    missingId: {
      id = R.id.navigationBottom;
      LinearLayoutCompat navigationBottom = rootView.findViewById(R.id.navigationBottom);
      if (navigationBottom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.split;
      AppCompatTextView split = rootView.findViewById(R.id.split);
      if (split == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, navigationBottom, rootView2,
          split, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
