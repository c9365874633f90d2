/*
 * Binds the activity_shop_info_apply_status layout: inflate builds the view tree, and bind checks
 * six child views by ID and wraps them, together with the root, in a holder whose fields never
 * change. Here the root cast runs before any lookup, so a root of the wrong type fails before any
 * ID is checked. layoutContent and getRoot() refer to the same ConstraintLayout.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;

public final class ActivityShopInfoApplyStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View split;

  /**
   * A second View with its own ID; bind requires both split and split1 to be present.
   */
  @NonNull
  public final View split1;

  /**
   * Typed as AppCompatTextView while its siblings are plain TextView. A view of another type under
   * this ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ActivityShopInfoApplyStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutContent, @NonNull View split, @NonNull View split1,
      @NonNull AppCompatTextView tvExit, @NonNull TextView tvInfo, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.split = split;
    this.split1 = split1;
    this.tvExit = tvExit;
    this.tvInfo = tvInfo;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopInfoApplyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInfoApplyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches the view and the conditional addView
    // below is the only way it gets attached; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_shop_info_apply_status, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopInfoApplyStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before the first lookup in the labelled block, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-ID error.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.split1;
      View split1 = rootView.findViewById(id);
      if (split1 == null) {
        break missingId;
      }

      id = R.id.tvExit;
      AppCompatTextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityShopInfoApplyStatusBinding((ConstraintLayout) rootView, layoutContent,
          split, split1, tvExit, tvInfo, tvSure, tvTitle);
    }
    // Reached only through a break; id still holds the ID that findViewById did not find, and it
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
