/*
 * Binds the layout_sku_select_view resource: a CardView root holding a thumbnail image, a
 * SkuSelectScrollView2, and two text views. inflate builds the tree and passes the root to bind.
 * bind finds the four children by id in a fixed order and hands them to the private constructor,
 * so every public field of a returned binding is non-null. The first id absent from the layout is
 * reported by name in a NullPointerException.
 */
package com.qualeza.latte.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qualeza.latte.ui.R;
import com.qualeza.latte.ui.sku2.SkuSelectScrollView2;
import com.qualeza.latte.ui.widget.TextBoldView;

public final class LayoutSkuSelectViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivThumb;

  /**
   * Typed as SkuSelectScrollView2, so the view with id recycler must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final SkuSelectScrollView2 recycler;

  @NonNull
  public final AppCompatTextView tvStandard;

  @NonNull
  public final TextBoldView tvTitle;

  /**
   * Private, reached only from bind after all four lookups succeeded; argument order must match
   * bind's call.
   */
  private LayoutSkuSelectViewBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivThumb, @NonNull SkuSelectScrollView2 recycler,
      @NonNull AppCompatTextView tvStandard, @NonNull TextBoldView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.recycler = recycler;
    this.tvStandard = tvStandard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkuSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent is used only for layout parameters; attaching goes through addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutSkuSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sku_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ivThumb, recycler, tvStandard, tvTitle in that order; the first null result breaks out
   * of the labeled block with id naming that view.
   */
  @NonNull
  public static LayoutSkuSelectViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivThumb;
      AppCompatImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.recycler;
      SkuSelectScrollView2 recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      AppCompatTextView tvStandard = rootView.findViewById(id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextBoldView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new LayoutSkuSelectViewBinding((CardView) rootView, ivThumb, recycler, tvStandard,
          tvTitle);
    }
    // For example, if ivThumb and recycler are found but tvStandard is not, id holds
    // R.id.tvStandard and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
