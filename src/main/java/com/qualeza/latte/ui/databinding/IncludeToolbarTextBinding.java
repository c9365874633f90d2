/*
 * Typed view references for the include_toolbar_text layout, whose root Toolbar is also exposed as
 * the toolbar field. inflate builds the tree and calls bind. bind resolves five children by id:
 * the back frame, the badge icon, the toolbar row and two text views. It either returns a complete
 * binding or throws with the resource name of the first id not found.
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

public final class IncludeToolbarTextBinding implements ViewBinding {
  /**
   * Same object as the toolbar field.
   */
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

  /**
   * Private; only bind calls it, after every looked-up view has been found.
   */
  private IncludeToolbarTextBinding(@NonNull Toolbar rootView, @NonNull FrameLayout iconBack,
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
  public static IncludeToolbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. When attachToParent is true
    // the parent must be non-null.
    @NonNull View root = inflater.inflate(R.layout.include_toolbar_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // Lookups are checked in this order, so if both iconBack and tvTitle are absent, the message
      // names iconBack.
      id = R.id.iconBack;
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

      // Taken from the root rather than by id, so it assigns no id. A root of another type throws
      // ClassCastException, not the missing-view error.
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

      return new IncludeToolbarTextBinding((Toolbar) rootView, iconBack, iconRight, layoutToolbar,
          toolbar, tvRight, tvTitle);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
