/*
 * Binds the item_multiple_text layout, a single AppCompatTextView that serves as both the root and
 * textSingle; bind needs no ID lookups, only a cast of the root.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;

public final class ItemMultipleTextBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textSingle;

  private ItemMultipleTextBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textSingle) {
    this.rootView = rootView;
    this.textSingle = textSingle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultipleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind sees the text view rather than
    // the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multiple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleTextBinding bind(@NonNull View rootView) {
    // Null is refused here because the casts below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than AppCompatTextView fails this cast with ClassCastException.
    AppCompatTextView textSingle = (AppCompatTextView) rootView;

    return new ItemMultipleTextBinding((AppCompatTextView) rootView, textSingle);
  }
}
