/*
 * Holds typed references to the tvInfo and tvTitle views of the item_text_text layout, rooted at a
 * LinearLayoutCompat. Both inflate overloads route through bind, which checks tvInfo first and
 * tvTitle second and throws naming whichever is absent first.
 */
package com.qualeza.latte.ec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ec.R;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class ItemTextTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextBoldView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemTextTextBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextBoldView tvInfo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root keeps no parent layout params and is left
    // for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_text, parent, false);
    if (attachToParent) {
      // Adding the root here, instead of inflating with attachToRoot true, keeps the return value
      // the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If both views are absent, the exception names tvInfo, because the block exits on the first
    // failed lookup and never reaches tvTitle.
    missingId: {
      id = R.id.tvInfo;
      TextBoldView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTextTextBinding((LinearLayoutCompat) rootView, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
