/*
 * Binds the item_good_param_text_text layout, a ConstraintLayout root with an IconTextView and two
 * text views. inflate creates the tree and calls bind, which looks up iconLogo, tvDes and tvTitle
 * in that order. The private constructor stores them with the root. The first child that is
 * missing stops bind with an exception naming that id, so callers either get all three views or
 * none.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;
import com.joanzapata.iconify.widget.IconTextView;

public final class ItemGoodParamTextTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconTextView iconLogo;

  @NonNull
  public final AppCompatTextView tvDes;

  /**
   * tvTitle is typed TextBoldView here, while a view with the same id is typed AppCompatTextView
   * in the show-more binding; each binding casts to its own layout's type.
   */
  @NonNull
  public final TextBoldView tvTitle;

  private ItemGoodParamTextTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextView iconLogo, @NonNull AppCompatTextView tvDes,
      @NonNull TextBoldView tvTitle) {
    this.rootView = rootView;
    this.iconLogo = iconLogo;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodParamTextTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodParamTextTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_good_param_text_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for the message. Example: if iconLogo exists but tvDes and tvTitle are both
   * missing, the break happens at tvDes, so only tvDes is reported.
   */
  @NonNull
  public static ItemGoodParamTextTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.iconLogo;
      IconTextView iconLogo = rootView.findViewById(id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextBoldView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three lookups passed; the remaining failure is a root that is not a ConstraintLayout,
      // which throws ClassCastException.
      return new ItemGoodParamTextTextBinding((ConstraintLayout) rootView, iconLogo, tvDes,
          tvTitle);
    }
    // getResourceName converts the failing id into the qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
