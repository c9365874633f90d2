/*
 * Gives typed access to the views of the include_toolbar_text_text_v layout. Both inflate
 * overloads build the tree and pass its root to bind, which resolves each child by ID and stops at
 * the first one it cannot find with a NullPointerException naming it. The root must be a Toolbar,
 * and the toolbar field holds that same object, so getRoot() and toolbar return one view.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class IncludeToolbarTextTextVBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final IconTextView iconBack;

  @NonNull
  public final IconTextView iconRight;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private IncludeToolbarTextTextVBinding(@NonNull Toolbar rootView, @NonNull IconTextView iconBack,
      @NonNull IconTextView iconRight, @NonNull RelativeLayout layoutToolbar,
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
  public static IncludeToolbarTextTextVBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarTextTextVBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the step below, so
    // bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.include_toolbar_text_text_v, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarTextTextVBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the view that failed: if iconRight is
    // absent, id is R.id.iconRight when the exception below is built.
    missingId: {
      id = R.id.iconBack;
      IconTextView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconRight;
      IconTextView iconRight = rootView.findViewById(id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      RelativeLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so a root that is not a Toolbar fails with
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

      return new IncludeToolbarTextTextVBinding((Toolbar) rootView, iconBack, iconRight,
          layoutToolbar, toolbar, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
