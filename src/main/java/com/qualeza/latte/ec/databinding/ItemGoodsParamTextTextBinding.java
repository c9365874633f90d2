/*
 * Binds the item_goods_param_text_text layout, a ConstraintLayout root, to typed references for a
 * divider View, an AppCompatTextView and a TextBoldView. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by ID in a fixed order and creates the holder
 * only when every lookup succeeds. A caller therefore gets all three references, or an exception
 * naming the first missing ID.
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

public final class ItemGoodsParamTextTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final TextBoldView tvTitle;

  private ItemGoodsParamTextTextBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull AppCompatTextView tvDes, @NonNull TextBoldView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsParamTextTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsParamTextTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a non-null parent only supplies layout params for
    // the root. Attaching is done by the addView call below, which dereferences parent, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_param_text_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsParamTextTextBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the failing ID. For example,
    // if tvDes is absent, line was already found, tvTitle is never searched, and the message names
    // tvDes.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      return new ItemGoodsParamTextTextBinding((ConstraintLayout) rootView, line, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
