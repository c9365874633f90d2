/*
 * Binds the layout_sku_item resource: a ConstraintLayout root holding a RecyclerView and a
 * TextBoldView. inflate builds the tree and hands the root to bind, which finds both children by
 * id and throws a NullPointerException naming the first one missing. A returned binding therefore
 * never has a null field.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class LayoutSkuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView layoutSkuValue;

  @NonNull
  public final TextBoldView tvSkuKey;

  private LayoutSkuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView layoutSkuValue, @NonNull TextBoldView tvSkuKey) {
    this.rootView = rootView;
    this.layoutSkuValue = layoutSkuValue;
    this.tvSkuKey = tvSkuKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent supplies only layout parameters; when attachToParent is true, addView is called on it,
   * so it must be non-null.
   */
  @NonNull
  public static LayoutSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sku_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up layoutSkuValue before tvSkuKey, and the first one not found ends the labeled block
   * with id pointing at it.
   */
  @NonNull
  public static LayoutSkuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layoutSkuValue;
      RecyclerView layoutSkuValue = rootView.findViewById(id);
      if (layoutSkuValue == null) {
        break missingId;
      }

      id = R.id.tvSkuKey;
      TextBoldView tvSkuKey = rootView.findViewById(id);
      if (tvSkuKey == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutSkuItemBinding((ConstraintLayout) rootView, layoutSkuValue, tvSkuKey);
    }
    // For example, a root with the RecyclerView but no tvSkuKey view arrives here with id equal to
    // R.id.tvSkuKey.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
