/*
 * Wraps the include_toolbar_text_v layout in a class whose fields hold its views, found once
 * instead of on every use. inflate creates the tree, optionally adds it to a parent, and hands the
 * root to bind; bind looks each required ID up under that root in turn and throws a
 * NullPointerException naming the first absent one. The toolbar field is the root Toolbar itself,
 * the same object getRoot() returns.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeIconTextView;

import com.qualeza.latte.ui.R;

public final class IncludeToolbarTextVBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final FrameLayout iconBack;

  @NonNull
  public final BGABadgeIconTextView iconRight;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private IncludeToolbarTextVBinding(@NonNull Toolbar rootView, @NonNull FrameLayout iconBack,
      @NonNull BGABadgeIconTextView iconRight, @NonNull RelativeLayout layoutToolbar,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvRight,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconRight = iconRight;
    this.layoutToolbar = layoutToolbar;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarTextVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTextVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind expects;
    // with a non-null parent the inflater still uses it for layout parameters.
    View root = inflater.inflate(R.layout.include_toolbar_text_v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTextVBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iconBack;
      // findViewById is generic, so the declared FrameLayout type acts as a cast: a view of
      // another class under this ID throws ClassCastException here, not the missing-view
      // exception.
      FrameLayout iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconRight;
      BGABadgeIconTextView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // The root is cast instead of searched, so a layout whose root is not a Toolbar fails with
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvRight;
      AppCompatTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeToolbarTextVBinding((Toolbar) rootView, iconBack, iconRight, layoutToolbar,
          toolbar, tvRight, tvTitle);
    }
    // Reached only by a break; getResourceName expands the numeric id into its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
